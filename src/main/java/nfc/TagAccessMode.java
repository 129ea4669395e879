package nfc;

import n6.f3;

/**
 * Whether a tag is opened for reading or for writing.
 */
public enum TagAccessMode {
    READ,
    WRITE;

    /**
     * Cached entries list built once from values().
     */
    private static final y9.a_2 $ENTRIES = f3.a(values());
}
