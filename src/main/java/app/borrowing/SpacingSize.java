package app.borrowing;

import app.common.Announcer;

import app.enums.EnumEntries;

/**
 * Margin size choices for a header row.
 */
public enum SpacingSize {

    NONE,

    SMALL,

    REGULAR,

    LARGE;

    private static final EnumEntries $ENTRIES = Announcer.entriesOf(values());
}
