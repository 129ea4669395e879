package app.strings2;

/**
 * Holds the lookup keys for event screen texts, one fixed string per constant, read back through
 * getKey.
 */
public enum EventsStringKey {
    EVENTS_TITLE("eventsTitle"),
    EVENTS_DETAIL("eventDetail"),
    EVENTS_FILTER_TITLE("eventsFilterTitle"),
    EVENTS_FILTER_BUTTON_LABEL("eventsFilterButtonLabel"),
    EVENTS_MORE_INFO("eventsMoreInfo"),
    /**
     * Zero, one and other counts each get their own key, so the caller picks the constant by count
     * before asking for its key.
     */
    VIEW_EVENTS_ZERO("viewEventsButtonTextZero"),
    VIEW_EVENTS_ONE("viewEventsButtonTextOne"),
    VIEW_EVENTS_OTHER("viewEventsButtonTextOther"),
    EVENT_FILTER_OPTION_CANCELLED("eventFilterCancelledOption"),
    EVENT_FILTER_OPTION_FEATURED("eventFilterFeaturedOption"),
    LOCAL_EVENTS("localEvents"),
    SEARCH_EVENTS ("eventsSearch"),
    MY_UPCOMING_EVENTS("myUpcomingEvents"),
    MY_EVENTS ("myEvents");
    private final String key;

    EventsStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
