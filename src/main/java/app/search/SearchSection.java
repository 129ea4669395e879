/*
 * Lists the search modes, from SAVED_SEARCHES to NONE, that the search view model can be set to.
 */
package app.search;

import kotlin.enums.EnumEntries;

public enum SearchSection {
    SAVED_SEARCHES,
    BIB,
    EVENTS_SEARCH,
    BARCODE_SCANNER,
    AVAILABILITY_BY_LOCATION,
    NONE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
