/*
 * URL fragments that mark known pages, tested as case-sensitive substrings; "events/" also matches
 * any deeper events URL.
 */
package app.ui.webview;

import kotlin.enums.EnumEntries;

public enum NavigationPath {
    BIB_PAGE("v2/record"),
    SHARE_LIST("list/share"),
    BIB_EVENT("events/"),
    SHARE_V2_LIST_1("v2/list"),
    SHARE_V2_LIST_2("list/display");

    private final String value;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    NavigationPath(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
