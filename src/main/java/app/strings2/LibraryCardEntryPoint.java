/*
 * Enumerates three library-card entry points as an EntrySource; the camel-case source string is
 * held privately, and the shown code offers no getter for it.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum LibraryCardEntryPoint implements EntrySource {
    FROM_ONBOARDING("fromOnboarding"),
    FROM_LIBRARY_CARDS("fromLibraryCards"),
    FROM_OTHER("fromOther");

    private static final EnumEntries entries;
    private final String value;

    private LibraryCardEntryPoint(final String value) {
        this.value = value;
    }

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
