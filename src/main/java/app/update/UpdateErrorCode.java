package app.update;

import util.Announcer;

import kotlin.enums.EnumEntries;

/**
 * Reasons an update check or update flow can fail.
 */
public enum UpdateErrorCode {
    AVAILABILITY_STATUS_UNDETERMINED,
    REQUIRED_UI_UNAVAILABLE,
    UPDATE_PREVENTED,
    UNKNOWN;

    private static final EnumEntries<UpdateErrorCode> $ENTRIES = Announcer.entriesOf(values());

    UpdateErrorCode() {
    }
}
