/*
 * Maps location screen texts, sort and filter labels and preferred-location actions to
 * localization keys returned by getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum LocationStrings {
    LOCATIONS("branchLocations"),
    CLOSED("closed"),
    OPEN("open"),
    LOCATION_COUNT("locationCount"),
    NO_LOCATION_FOUND("noLocationFound"),
    /**
     * The key is aToz with a lowercase z, unlike the constant name; getKey returns it unchanged.
     */
    A_Z("aToz"),
    DISTANCE("distance"),
    DISTANCE_PROXIMITY_ACCESSIBILITY_LABEL("distanceProximityAccessibilityLabel"),
    ENABLE_LOCATION_TITLE("enableLocationServiceTitle"),
    ENABLE_LOCATION_SUBTITLE("enableLocationServiceSubtitle"),
    ENABLE_LOCATION_BUTTON_TITLE("enableLocationServiceButtonText"),
    LESS_THAN_DISTANCE("lessThanDistance"),
    FILTER_PREFERRED_LOCATION("filterLocationPreferredItemAccessibilityLabel"),
    A_Z_ACCESSIBILITY_LABEL("locationsAToZSortAccessibilityLabel"),
    DISTANCE_ACCESSIBILITY_LABEL("locationsDistanceSortAccessibilityLabel"),
    DAY_OPENING_STATUS("locationDayOpeningStatus"),
    FILTER_BUTTON_ACCESSIBILITY_LABEL("filterLocationButtonAccessibilityLabel"),
    FILTER_TITLE("locationsFilterTitle"),
    FILTER_CATEGORY_FACILITIES("filterLocationFacilities"),
    FILTER_ITEM_OPEN_NOW("filterLocationOpenNow"),
    /**
     * Three separate keys cover zero, one and other result counts; the enum holds no count logic,
     * so the caller picks one.
     */
    FILTER_VIEW_RESULTS_ZERO("locationsFilterViewResultsZero"),
    FILTER_VIEW_RESULTS_ONE("locationsFilterViewResultsOne"),
    FILTER_VIEW_RESULTS_OTHER("locationsFilterViewResultsOther"),
    REMOVE_LOCATION("removeLocation"),
    EDIT_LOCATION("accessibilityLabelEditLocation"),
    /**
     * Same key as ProfileStrings.PREFERRED_LOCATIONS; each enum holds its own literal, so changing
     * one leaves the other as is.
     */
    PREFERRED_LOCATIONS("preferredLocations"),
    PREFERRED_LOCATIONS_ACTIONS("locationActions"),
    PREFERRED_LOCATION_TITLE("preferredLocationTitle"),
    CHOOSE_LOCATION("preferredLocationChoose"),
    PREFERRED_LOCATION_REMOVE_CONFIRMATION("preferredLocationRemoveConfirmation"),
    /**
     * The constant name and the key differ in wording; lookups use the key
     * preferredLocationErrorTitle.
     */
    PREFERRED_LOCATION_CANNOT_REMOVE_CONFIRMATION("preferredLocationErrorTitle"),
    ADD_PREFERRED_LOCATION_ACCESSIBILITY_LABEL("accessibilityAddPreferredLocationLabel"),
    TOMORROW_TIMING("tomorrowTiming"),
    LOCATION_NEXT_AVAILABILITY_TIME("opensAgainAt");

    /**
     * Built in the static block from values() and holds the constants in declaration order;
     * reordering the constants changes their ordinals and this order.
     */
    private static final EnumEntries entries;
    private final String key;
    
    private LocationStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
