/*
 * Lists the four paging requests, in ordinal order from FIRST_PAGE to FRESH_QUERY.
 */
package app.search;

import kotlin.enums.EnumEntries;

public enum PaginationAction {
    FIRST_PAGE,
    BACK,
    FORWARD,
    FRESH_QUERY;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
