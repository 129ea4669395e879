/*
 * Enumerates request outcomes, with SUCCESS as the only value; $ENTRIES caches values() once at
 * class load.
 */
package app.deeplink;

import kotlin.enums.EnumEntries;


public enum RequestOutcome {
    SUCCESS;

    private static final EnumEntries<RequestOutcome> $ENTRIES;

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
