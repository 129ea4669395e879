/*
 * Four margin levels, NONE through LARGE, held by SizeAttributes.
 */
package app.borrowing;


import kotlin.enums.EnumEntries;

public enum SpacingSize {

    NONE,

    SMALL,

    REGULAR,

    LARGE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
