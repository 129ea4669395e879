/*
 * Maps online-resource sort options, their accessibility labels and the filter title to
 * localization keys returned by getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum OnlineResourcesStrings {
    MOST_RECENT("recent"),
    FEATURED("featured"),
    /**
     * The two sort labels use the webResources key prefix, while FILTER_TITLE uses
     * onlineResources.
     */
    MOST_RECENT_SORT_ACCESSIBILITY_LABEL("webResourcesRecentSortAccessibilityLabel"),
    FEATURED_SORT_ACCESSIBILITY_LABEL("webResourcesFeaturedSortAccessibilityLabel"),
    FILTER_TITLE("onlineResourcesFilterTitle");

    private static final EnumEntries entries;
    private final String key;
    
    private OnlineResourcesStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
