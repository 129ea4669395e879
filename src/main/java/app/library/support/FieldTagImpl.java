/*
 * An immutable pair of a tag number and a FieldEncoding, held in public final fields that the
 * constructor sets as given, without checks.
 */
package app.library.support;

/**
 * A field's protobuf property: its tag number and how its integers are written.
 */
public final class FieldTagImpl implements FieldTag {
    public final int tag;
    public final FieldEncoding encoding;

    public FieldTagImpl(int tag, FieldEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
