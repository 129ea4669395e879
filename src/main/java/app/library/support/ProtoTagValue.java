/*
 * An immutable pair of a tag number and a NumberEncoding, held in public final fields that the
 * constructor sets as given, without checks.
 */
package app.library.support;

/**
 * A field's protobuf property: its tag number and how its integers are written.
 */
public final class ProtoTagValue implements ProtoTag {
    public final int tag;
    public final NumberEncoding encoding;

    public ProtoTagValue(int tag, NumberEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
