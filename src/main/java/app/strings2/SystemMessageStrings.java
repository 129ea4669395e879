/*
 * Maps library message texts, relative-time units and unread-count labels to localization keys
 * returned by getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum SystemMessageStrings {
    LIBRARY_MESSAGE_TITLE("libraryMessageTitle"),
    NO_LIBRARY_MESSAGE("noLibraryMessage"),
    /**
     * Days, hours and minutes each have a many key and a one key; the enum has no count logic, so
     * the caller picks the form.
     */
    DAYS_MANY("dateDayMany"),
    DAYS_ONE("dateDayOne"),
    HOURS_MANY("dateHourMany"),
    HOURS_ONE("dateHourOne"),
    MINUTE_MANY("dateMinuteMany"),
    MINUTE_ONE("dateMinuteOne"),
    JUST_NOW("dateJustNow"),
    /**
     * The unread-count labels split into zero, one and many keys that share the homeSystemMessages
     * prefix.
     */
    NO_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelZero"),
    ONE_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelOne"),
    MANY_UNREAD_MESSAGES("homeSystemMessagesAvailableItemsAccessibilityLabelMany"),
    UNREAD_MESSAGE("systemMessageUnreadAccessibilityLabel"),
    READ_MESSAGE("systemMessageReadAccessibilityLabel"),
    MORE_CONTENT("moreContentAccessibilityLabel");

    private static final EnumEntries entries;
    private final String key;
    
    private SystemMessageStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
