/*
 * URL fragments that, when contained in a finished page's URL, cause AppWebViewClient to run a
 * script in that page.
 */
package app.ui.webview;

import kotlin.enums.EnumEntries;

public enum ScriptedPath {
    ACCOUNT_SETTINGS("account/username"),
    UPCOMING_EVENTS("events/account/upcoming");

    private final String value;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ScriptedPath(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
