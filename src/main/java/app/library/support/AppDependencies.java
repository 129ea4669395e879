/*
 * Holds a field's tag and FieldPresence as an immutable pair, both public and fixed at
 * construction.
 */
package app.library.support;

/**
 * A field's protobuf property: its tag number and how its integers are written.
 */
public final class AppDependencies implements MessageSchema {
    public final int tag;
    public final FieldPresence presence;

    public AppDependencies(int tag, FieldPresence presence) {
        this.tag = tag;
        this.presence = presence;
    }
}
