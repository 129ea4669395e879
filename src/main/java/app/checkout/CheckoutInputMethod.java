package app.checkout;

import app.announcer.Announcer;
import app.enums.EntryList;

public enum CheckoutInputMethod {
    SCANNER,
    MANUAL,
    RFID;

    /**
     * Cached entry list built once from values().
     */
    private static final EntryList $ENTRIES = Announcer.enumEntries(values());
}
