package app.strings2;

import n6.f3;
import y9.a_2;

/**
 * OTHER is the fallback for any format code getCategory does not know.
 */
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

    private static final a_2 $ENTRIES = f3.a(values());
}
