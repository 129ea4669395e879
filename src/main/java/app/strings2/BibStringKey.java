/*
 * Maps each title-detail text, from shelf actions to availability headings, to the string key that
 * getKey returns.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum BibStringKey {
    /**
     * Keys are not all camel case: BIB_PAGE returns BIBDetailWeb, so any lookup must match that
     * exact spelling.
     */
    BIB_PAGE("BIBDetailWeb"),
    BIB_ABOUT_THIS_TITLE("bibAboutThisTitle"),
    /**
     * The shelf constants use short keys, so SAVE_FOR_LATER yields forLater and SAVE_TO_COMPLETED
     * yields completed.
     */
    SAVE_FOR_LATER("forLater"),
    SAVE_TO_COMPLETED("completed"),
    MORE_ITEMS("moreItemsLikeThis"),
    BIB_AUTHOR_ACCESSIBILITY_KEY("bibAuthorAccessibilityLabel"),
    PUBLICATION_DATE_ACCESSIBILITY_KEY("bibPublicationDateAccessibilityLabel"),
    ADD_SHELF_SUCCESSFUL("addShelfSuccessful"),
    UPDATE_SHELF_FAILED("updateShelfFailed"),
    REMOVE_FOR_LATER_SHELF("removeForLaterShelfSuccessful"),
    REMOVE_COMPLETED_SHELF("removeCompletedShelfSuccessful"),
    RATING_BAR_ACCESSIBILITY_TEXT("bibRatingBarAccessibilityText"),
    ITEM_ACTIONS("itemActionText"),
    SAVE_FOR_LATER_ACCESSIBILITY_KEY("saveForLaterAccessibilityText"),
    SAVE_TO_COMPLETED_ACCESSIBILITY_KEY("saveToCompletedAccessibilityText"),
    REMOVE_FROM_FOR_LATER_ACCESSIBILITY_KEY("removeFromForLaterAccessibilityText"),
    REMOVE_FROM_COMPLETED_ACCESSIBILITY_KEY("removeFromCompletedAccessibilityText"),
    BIB_AVAILABILITY_DETAILS("bibAvailabilityDetails"),
    BIB_AVAILABILITY_LOCATION_DETAILS("availabilityByLocation");

    private final String key;
    /**
     * Holds every constant in declaration order, built once from values() when the enum class
     * loads.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private BibStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
