package app.borrowing;

import app.common.Announcer;

import app.enums.EnumEntries;

/**
 * Padding size choices for a header row.
 */
public enum PaddingSize {

    SMALL,

    REGULAR;

    private static final EnumEntries $ENTRIES = Announcer.entriesOf(values());
}
