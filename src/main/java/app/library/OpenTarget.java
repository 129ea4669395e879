/*
 * Two open targets, NEW_WINDOW and MAIN_FRAME, plus their immutable entries list.
 */
package app.library;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OpenTarget {
    NEW_WINDOW,
    MAIN_FRAME;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    OpenTarget() {
    }
}
