/*
 * The two sort orders of the locations list; each ordinal is its tab and page position.
 */
package app.locations3;

import kotlin.enums.EnumEntries;


public enum SortOrder {
    ALPHABETICALLY,
    DISTANCE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries entries() {
        return $ENTRIES;
    }
}
