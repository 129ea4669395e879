package app.strings2;

import entries.EnumEntries;
import enums.Announcer;

/**
 * Marks where login is opened from; its onboarding value matches LibraryCardEntryPoint's.
 */
public enum LoginEntryPoint implements EntrySource {
    FROM_ONBOARDING("fromOnboarding"),
    FROM_LOGIN("fromLogin");

    private static final EnumEntries entries;
    private final String value;

    private LoginEntryPoint(final String value) {
        this.value = value;
    }

    static {
        entries = Announcer.entriesOf(values());
    }
}
