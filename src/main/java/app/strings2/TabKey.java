package app.strings2;

import n6.f3;
import y9.a_2;

/**
 * Keys resolve the tab bar labels; order here is declaration order.
 */
public enum TabKey {
    HOME("tabBarHome"),
    BORROWING("tabBarBorrowing"),
    SEARCH("tabBarSearch"),
    SHELVES("tabBarMyShelves"),
    LOCATIONS("tabBarLocations");

    private final String key;
    private static final a_2 $ENTRIES = f3.a(values());

    private TabKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
