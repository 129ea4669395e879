package app.strings2;

/**
 * Holds the lookup keys for the home screen, from account summary labels to shelves, events,
 * online resources and the explore filter tooltip. Each constant stores one fixed key string and
 * getKey returns it unchanged; some keys repeat ones in other enums, so two constants can resolve
 * to the same text.
 */
public enum HomeStringKey {
    SYSTEM_MESSAGE("homeSystemMessagesButtonAccessibilityLabel"),
    MY_ACCOUNT("homeMyAccountTitle"),
    HOME_GREETING("homeGreeting"),
    /**
     * Account labels come as plain and accessibility pairs below, such as OVERDUE_LABEL with
     * OVERDUE_ACCESSIBILITY_LABEL, and each keeps its own key.
     */
    CHECKED_OUT("homeAccountCheckedOutLabel"),
    HOLDS("homeAccountHoldsLabel"),
    FINES("homeAccountFinesLabel"),
    /**
     * This key covers only the zero-messages case; no other count variant is listed here.
     */
    NO_MESSAGE_AVAILABLE("homeSystemMessagesAvailableItemsAccessibilityLabelZero"),
    LIBRARY_CARD("homeLibraryCardButtonAccessibilityLabel"),
    SETTINGS("homeSettingsButtonAccessibilityLabel"),
    OVERDUE_LABEL("homeAccountOverdueLabel"),
    READY_LABEL("homeAccountReadyLabel"),
    DUE_SOON_LABEL("homeAccountDueSoonLabel"),
    FEE_OWED_LABEL("homeAccountFeesOwedLabel"),
    OVERDUE_ACCESSIBILITY_LABEL("homeAccountOverdueAccessibilityLabel"),
    READY_ACCESSIBILITY_LABEL("homeAccountReadyAccessibilityLabel"),
    DUE_SOON_ACCESSIBILITY_LABEL("homeAccountDueSoonAccessibilityLabel"),
    FEE_OWED_ACCESSIBILITY_LABEL("homeAccountFeesOwedAccessibilityLabel"),
    NEW_AT_LIBRARY("homeNewAtTheLibrary"),
    BOOKS("books"),
    AUDIO_BOOKS("audiobooks"),
    MOVIES_TV("movies_tv"),
    ON_ORDER_ACTION_TITLE("homeOnOrderActionTitle"),
    ON_ORDER_PAGE_TITLE("homeOnOrderPageTitle"),
    /**
     * Same key as EventsStringKey.EVENTS_TITLE.
     */
    EVENTS("eventsTitle"),
    FOR_LATER_SHELF("homeForLaterTitle"),
    LINKS("homeLinksTitle"),
    STAFF_LISTS("homeStaffLists"),
    /**
     * Empty-state texts come as title and message or description pairs, one pair per section.
     */
    EMPTY_RATING_SHELVES_TITLE("emptyRatingTitle"),
    EMPTY_RATING_SHELVES_DESCRIPTION("emptyRatingDescription"),
    EMPTY_SHELVES_TITLE("emptyShelfTitle"),
    STAFF_SHELVES_MESSAGE("emptyShelfMessage"),
    HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL("homeFormatTitleAccessibilityLabel"),
    HOME_EVENT_TITLE_ACCESSIBILITY_LABEL("homeEventsAt"),
    HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL("homeForLaterTitleAccessibilityLabel"),
    HOME_STAFF_LIST_ACCESSIBILITY_LABEL("homeStaffListsTitleAccessibilityLabel"),
    STAFF_LIST_SELECTED("staffListSelected"),
    VIEW_ALL_EVENTS_ACCESSIBILITY_LABEL("viewAllEventsAccessibilityLabel"),
    VIEW_ALL_NEW_CONTENT_ACTION_ACCESSIBILITY_LABEL("viewAllNewContentActionAccessibilityLabel"),
    VIEW_ALL_NEW_CONTENT_PAGE_TITLE("viewAllNewContentPageTitle"),
    EMPTY_EVENTS_TITLE("emptyEventsTitle"),
    EMPTY_EVENTS_MESSAGE("emptyEventsMessage"),
    EMPTY_EXPLORE_BIBS_TITLE("emptyExploreBibsTitle"),
    EMPTY_EXPLORE_BIBS_MESSAGE("emptyExploreBibsMessage"),
    CLEAR_FILTERS("clearFilters"),
    ONLINE_EVENT("onlineEventText"),
    CHECKOUT_ITEMS("homeCheckoutButtonAccessibilityLabel"),
    /**
     * The key eventStatusFeatured differs from the events filter option key
     * eventFilterFeaturedOption.
     */
    FEATURED_TITLE("eventStatusFeatured"),
    CANCELLED_TITLE("cancelledTitle"),
    PERSONALIZED_TITLE("homePersonalizedTitle"),
    RATING_SHELF("ratingShelf"),
    ONLINE_RESOURCES("homeOnlineResources"),
    ONLINE_RESOURCES_FILTER_BUTTON("onlineResourcesFilterButtonAccessibilityLabel"),
    ONLINE_RESOURCES_VIEW_ALL_ACCESSIBILITY_LABEL("viewAllOnlineResourcesAccessibilityLabel"),
    NEWS("news"),
    BLOG_POSTS("blogs"),
    CONTENT_HIDDEN_TITLE("homeCustomizationEmptyTitle"),
    CONTENT_HIDDEN_MESSAGE("homeCustomizationEmptyBody"),
    CONTENT_HIDDEN_ACTION_TEXT("customizeScreen"),
    RATING_SECTION_DISCLAIMER_TEXT("ratingDisclaimerText"),
    /**
     * Same key as EventsStringKey.MY_UPCOMING_EVENTS, so both names resolve to one string.
     */
    REGISTERED_EVENTS_TITLE("myUpcomingEvents"),
    VIEW_ALL_UPCOMING_EVENTS("viewAllUpcomingEvents"),
    FILTER_NEW_AT_THE_LIBRARY_LABEL("bibsFilterButtonLabel"),
    EXPLORE_FILTER_TITLE("exploreFilterTitle"),
    NO_RESULTS("noResults"),
    /**
     * The three tooltip constants keep the FILER spelling in their names while their keys say
     * Filter; code must refer to them by the names as written.
     */
    EXPLORE_FILER_TOOLTIP_TITLE("exploreFilterTooltipTitle"),
    EXPLORE_FILER_TOOLTIP_MESSAGE("exploreFilterTooltipMessage"),
    EXPLORE_FILER_TOOLTIP_ACCESSIBILITY_MESSAGE("exploreFilterTooltipAccessibilityLabel");
    /**
     * Assigned once per constant in the constructor and not changed afterward.
     */
    private final String key;

    HomeStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
