/*
 * Enumerates two login entry points as an EntrySource; FROM_ONBOARDING carries the same string as
 * the library-card enum's onboarding constant.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum LoginEntryPoint implements EntrySource {
    FROM_ONBOARDING("fromOnboarding"),
    FROM_LOGIN("fromLogin");

    private static final EnumEntries entries;
    private final String value;

    private LoginEntryPoint(final String value) {
        this.value = value;
    }

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
