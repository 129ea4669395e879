/*
 * Enumerates three account entry points, each pairing a constant with a camel-case source string,
 * and exposes them through the EntrySource interface.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum AccountEntryPoint implements EntrySource {
    FROM_HOME("fromHome"),
    FROM_SETTINGS("fromSettings"),
    FROM_UNREGISTER("fromUnregister");

    private static final EnumEntries entries;
    private final String value;

    private AccountEntryPoint(final String value) {
        this.value = value;
    }

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
