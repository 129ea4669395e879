/*
 * Reasons an in-app update attempt failed; only UPDATE_PREVENTED gets its own screen, and the rest
 * let startup continue.
 */
package app.update;


import kotlin.enums.EnumEntries;

public enum UpdateErrorCode {
    AVAILABILITY_STATUS_UNDETERMINED,
    REQUIRED_UI_UNAVAILABLE,
    UPDATE_PREVENTED,
    UNKNOWN;

    private static final EnumEntries<UpdateErrorCode> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    UpdateErrorCode() {
    }
}
