package app.search;

import common.Announcer;
import enums.EnumEntries;

/**
 * SEARCH mode is the only one in which the refresh button reloads results.
 */
public enum SearchMode {
    SEARCH,
    EVENTS;

    private static final EnumEntries $ENTRIES;

    SearchMode() {
    }

    static {
        $ENTRIES = Announcer.entriesOf(values());
    }
}
