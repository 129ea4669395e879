/*
 * Links the borrowing screen's title, section headers, item status labels and next due date to
 * their string keys, which getKey exposes.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum BorrowingStringKey {
    BORROWING_TITLE("borrowing"),
    HEADER_CHECKED_OUT("borrowingHeaderCheckedOut"),
    HEADER_HOLD("borrowingHeaderHold"),
    HEADER_BORROWING_HISTORY("borrowingHeaderBorrowingHistory"),
    HEADER_FEES("borrowingHeaderFees"),
    HEADER_INTERLIBRARY_LOAN_REQUESTS("borrowingHeaderInterlibraryLoanRequests"),
    HEADER_MESSAGES("borrowingHeaderMessages"),
    HEADER_SUGGESTED_PURCHASES("borrowingHeaderSuggestedPurchases"),
    /**
     * These status keys are separate strings from the similar ones in AccountStatusKey; for
     * example this enum uses borrowingCheckedOutStatusOverdue where AccountStatusKey uses
     * accountStatusOverdue.
     */
    CHECKED_OUT_STATUS_COMING_DUE("borrowingCheckedOutStatusComingDue"),
    CHECKED_OUT_STATUS_OUT("borrowingCheckedOutStatusOut"),
    CHECKED_OUT_STATUS_OVERDUE("borrowingCheckedOutStatusOverdue"),
    HOLD_STATUS_READY_FOR_PICKUP("borrowingHoldStatusReadyForPickUp"),
    /**
     * Despite READY_FOR in its name, this constant returns borrowingHoldStatusInTransit, and the
     * next two return not-yet-available and suspended keys.
     */
    HOLD_STATUS_READY_FOR_IN_TRANSIT("borrowingHoldStatusInTransit"),
    HOLD_STATUS_READY_FOR_NOT_YET_AVAILABLE("borrowingHoldStatusNotYetAvailable"),
    HOLD_STATUS_READY_FOR_SUSPENDED("borrowingHoldStatusSuspended"),
    NEXT_DUE_DATE("borrowingNextDueDate");

    private final String key;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private BorrowingStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
