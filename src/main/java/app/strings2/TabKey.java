/*
 * Maps each of the five tabs to its string key, returned by getKey; SHELVES returns
 * tabBarMyShelves rather than a key matching the constant's name.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum TabKey {
    HOME("tabBarHome"),
    BORROWING("tabBarBorrowing"),
    SEARCH("tabBarSearch"),
    SHELVES("tabBarMyShelves"),
    LOCATIONS("tabBarLocations");

    private final String key;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private TabKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
