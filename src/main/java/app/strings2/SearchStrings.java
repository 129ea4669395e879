/*
 * Maps catalog and event search texts, result and pagination labels, saved-search actions,
 * tooltips and promotional disclaimers to localization keys returned by getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum SearchStrings {
    SEARCH_CLEAR_BUTTON_ACCESSIBILITY_LABEL("searchClearButtonAccessibilityLabel"),
    SEARCH_PLACEHOLDER("searchPlaceHolderLabel"),
    SEARCH_NO_RESULT("searchNoResult"),
    SEARCH_NO_RESULT_SUGGESTION_MESSAGE("searchNoResultSuggestionMessage"),
    SEARCH_NO_RESULT_SUGGESTION_ACTION("searchNoResultSuggestionAction"),
    /**
     * Count and pagination texts each have a single key here, unlike the separate per-count keys
     * in other string enums.
     */
    SEARCH_RESULTS_COUNT_LABEL("searchResultsCountLabel"),
    SEARCH_FILTER_BUTTON_LABEL("searchFilterButtonLabel"),
    SEARCH_FILTER_SCREEN_TITLE("searchFilterPageTitle"),
    PAGE_COUNT("pageCount"),
    PAGINATION_CURRENT_PAGE_ACCESSIBILITY_TEXT("searchPaginationCurrentPageAccessibilityText"),
    PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT("searchPaginationNavigationActionAccessibilityText"),
    SEARCH_SUGGESTIONS_LOADED("searchSuggestionsAccessibilityText"),
    /**
     * The key begins with uppercase BIB, unlike the lower camel-case keys around it; getKey
     * returns it unchanged.
     */
    BIB_AVAILABILITY("BIBAvailabilityDetailWeb"),
    AVAILABILITY_LOCATION("availabilityShelfTitle"),
    AVAILABILITY_LOCATION_ACCESSIBILITY_TEXT("checkAvailabilityAccessibilityText"),
    SEARCH_TYPE_CATALOG("catalogTitle"),
    SEARCH_TYPE_EVENTS("eventsTitle"),
    SAVED_SEARCHES("savedSearchesTitle"),
    RUN_SAVED_SEARCH("runSavedSearch"),
    RENAME_SAVED_SEARCH("renameSavedSearch"),
    REMOVE_SAVED_SEARCH("removeSavedSearch"),
    CHANGE_SEARCH_TYPE_ACCESSIBILITY_TEXT("categoryAccessibilityTitle"),
    ACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT("searchCategoryActive"),
    INACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT("searchCategoryInactive"),
    SAVED_SEARCH_NAME_HINT("saveSearchTextFieldHeaderTitle"),
    SAVE_THIS_SEARCH("saveSearchButtonText"),
    SAVED_SEARCH_SUCCESSFUL("saveSearchSuccess"),
    VIEW_ALL_SAVED_SEARCHES("viewAllSavedSearches"),
    KEYWORD_SEARCH_NAME("keywordSearch"),
    DELETE_SAVED_SEARCH("deleteSavedSearch"),
    SEARCH_NAME("searchName"),
    /**
     * Confirming an edit pairs this title key with the message key saveSearchConflictError, so
     * that message and the conflict error are one key.
     */
    CONFIRM_EDIT_SAVED_SEARCH_TITLE("savedSearchConfirm"),
    CONFIRM_EDIT_SAVED_SEARCH_MESSAGE("saveSearchConflictError"),
    REMOVE_SAVED_SEARCH_TITLE("removeSavedSearchTitle"),
    REMOVE_SAVED_SEARCH_MESSAGE("removeSavedSearchMessage"),
    /**
     * REMOVE uses the generic key remove, while REMOVE_SAVED_SEARCH uses removeSavedSearch.
     */
    REMOVE("remove"),
    REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE("savedSearchDeleteSuccess"),
    RENAME_SAVED_SEARCH_SUCCESS_MESSAGE("renameSavedSearchSuccess"),
    BROWSE_CATEGORIES("browseCategoriesTitle"),
    TOOLTIP_1_TITLE("searchAndBrowseTooltipTitle"),
    TOOLTIP_1_MESSAGE("searchAndBrowseTooltipMessage"),
    CALL_NUMBER("callNumber"),
    /**
     * The three promo keys are snake_case, unlike the camel-case keys above; keep them
     * byte-for-byte, since getKey returns them unchanged.
     */
    PROMOS_DISCLAIMER_LABEL("why_seeing_this"),
    PROMOS_DISCLAIMER_TITLE("about_this_content"),
    PROMOS_DISCLAIMER_MESSAGE("content_cards_info");

    /**
     * Built from values() in the static block, in declaration order.
     */
    private static final EnumEntries entries;
    private final String key;

    /**
     * Enum constructors are implicitly private, so leaving out the modifier changes nothing.
     */
    SearchStrings(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
