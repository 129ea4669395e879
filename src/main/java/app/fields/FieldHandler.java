/*
 * A single-method callback; value and output are plain Objects, so each implementation casts them.
 */
package app.fields;

/**
 * Writes one field of a value to an output; the schema copies in app.library.support
 * (TwoFieldSchema, FourFieldSchema, NineFieldSchema, ...) implement it.
 */
public interface FieldHandler {
    void handle(Object value, Object output);
}
