/*
 * Maps four resource sections, including the default locale and locale settings, to the short keys
 * that getKey returns unchanged.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum ResourceSection {
    DEFAULT_LOCALE("default"),
    LOCALE_SETTINGS("localeSettings"),
    STRINGS("strings"),
    TARGETS("targets");

    private static final EnumEntries entries;
    private final String key;
    
    private ResourceSection(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
