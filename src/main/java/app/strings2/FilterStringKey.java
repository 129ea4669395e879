package app.strings2;

/**
 * Holds the lookup keys for filter controls and their accessibility texts; getKey and key both
 * return the same stored string.
 */
public enum FilterStringKey {
    CLEAR_ALL("clearAll"),
    CLEAR_ALL_ACCESSIBILITY_LABEL("clearAllAccessibilityLabel"),
    PREFERRED("preferred"),
    ACTION_COLLAPSE_ACCESSIBILITY_TEXT("filterActionCollapseAccessibilityText"),
    ACTION_EXPAND_ACCESSIBILITY_TEXT("filterActionExpandAccessibilityText"),
    APPLIED_FILTER_MANY_ACCESSIBILITY_LABEL("filterAppliedItemsAccessibilityLabelMany"),
    APPLIED_FILTER_ONE_ACCESSIBILITY_LABEL("filterAppliedItemsAccessibilityLabelOne"),
    /**
     * The zero-count label uses the key inactive rather than a filterApplied key like its one and
     * many siblings.
     */
    APPLIED_FILTER_ZERO_ACCESSIBILITY_LABEL("inactive"),
    /**
     * ONE and OTHER share the key filterViewResults, so choosing between them by count yields the
     * same string.
     */
    VIEW_RESULTS_ONE("filterViewResults"),
    VIEW_RESULTS_OTHER("filterViewResults"),
    REMOVE_FILTER("accessibilityLabelRemove"),
    APPLY_FILTER("applyFilterButtonText");
    private final String key;

    FilterStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    /** The string key, as the events filter asks for it. */
    public final String key() {
        return key;
    }
}
