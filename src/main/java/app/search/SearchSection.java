package app.search;

import enums.EnumEntries;
import support.Announcer;

/**
 * $ENTRIES follows declaration order, so reordering changes iteration order and ordinals.
 */
public enum SearchSection {
    SAVED_SEARCHES,
    BIB,
    EVENTS_SEARCH,
    BARCODE_SCANNER,
    AVAILABILITY_BY_LOCATION,
    NONE;

    private static final EnumEntries $ENTRIES = Announcer.enumEntries(values());
}
