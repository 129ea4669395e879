/*
 * Maps three no-library-card texts (heading, title and subtitle) to localization keys that getKey
 * returns unchanged.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum NoLibraryCardStrings {
    HEADING("headingNoLibraryCard"),
    TITLE("noCardTitle"),
    SUBTITLE("noCardSubtitle");

    /**
     * Holds the constants in declaration order.
     */
    private static final EnumEntries entries;
    private final String key;
    
    private NoLibraryCardStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
