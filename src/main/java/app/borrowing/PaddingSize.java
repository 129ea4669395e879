/*
 * Two padding levels, SMALL and REGULAR, held by SizeAttributes.
 */
package app.borrowing;


import kotlin.enums.EnumEntries;

public enum PaddingSize {

    SMALL,

    REGULAR;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
