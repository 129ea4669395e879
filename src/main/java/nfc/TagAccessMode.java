/*
 * Names the two kinds of tag access, READ and WRITE.
 */
package nfc;


public enum TagAccessMode {
    READ,
    WRITE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
