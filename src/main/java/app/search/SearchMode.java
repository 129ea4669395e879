/*
 * Two search-screen modes; the click listener reveals saved searches only in SEARCH.
 */
package app.search;

import kotlin.enums.EnumEntries;

public enum SearchMode {
    SEARCH,
    EVENTS;

    private static final EnumEntries $ENTRIES;

    SearchMode() {
    }

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
