/*
 * Three status levels with ordinals CRITICAL 0, NEUTRAL 1 and SUCCESS 2.
 */
package app.ui.webview;

import kotlin.enums.EnumEntries;

public enum StatusLevel {
    CRITICAL,
    NEUTRAL,
    SUCCESS;

    private static final /* synthetic */ EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
