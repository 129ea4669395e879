/*
 * Lists the broad media categories that format codes fall into, with OTHER for codes that match
 * none.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum MediaCategory {
    ACCESSIBLE,
    AUDIOBOOK,
    BOOK,
    CDDVD,
    EBOOK,
    GAME,
    MAGAZINEJOURNAL,
    MOVIE,
    MUSIC,
    EQUIPMENT,
    OTHER;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
