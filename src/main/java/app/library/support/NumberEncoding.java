/*
 * A one-constant enum; ProtoTagValue holds DEFAULT as its encoding.
 */
package app.library.support;

/**
 * How a field's integers are written; the schema copies name only the default (varint).
 */
public enum NumberEncoding {
    DEFAULT
}
