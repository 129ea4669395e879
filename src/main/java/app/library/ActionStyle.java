/*
 * Two action styles, LINK and BUTTON, with their entries list.
 */
package app.library;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionStyle {
    LINK,
    BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
