/*
 * Names each account and borrowing status together with the string key used to look up its text;
 * getKey returns the key fixed at construction.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum AccountStatusKey {
    /**
     * Key strings mix two prefixes, so CHECKED_OUT returns borrowingCheckedOut while OVERDUE
     * returns accountStatusOverdue.
     */
    CHECKED_OUT("borrowingCheckedOut"),
    OVERDUE("accountStatusOverdue"),
    DUE_SOON("accountStatusDueSoon"),
    READY("accountStatusReady"),
    FEES_OWED("accountStatusFeesOwed"),
    HOLDS("borrowingHolds"),
    IN_TRANSIT("borrowingStatusInTransit"),
    NOT_YET_AVAILABLE("borrowingStatusNotYetAvailable"),
    OUT("borrowingStatusOut"),
    SUSPENDED("borrowingStatusSuspended"),
    HISTORY("borrowingHistory"),
    INTERLIBRARY_LOANS("borrowingInterlibraryLoans"),
    MESSAGES("borrowingMessages"),
    SUGGESTED_PURCHASES("borrowingSuggestedPurchases");

    private final String key;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private AccountStatusKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
