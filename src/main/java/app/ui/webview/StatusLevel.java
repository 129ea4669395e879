package app.ui.webview;

import app.enums.EntryList;
import app.util.Announcer;

/**
 * Declaration order fixes the ordinals, so reordering changes any ordinal based mapping.
 */
public enum StatusLevel {
    CRITICAL,
    NEUTRAL,
    SUCCESS;

    private static final /* synthetic */ EntryList $ENTRIES = Announcer.enumEntries(values());
}
