package app.checkout;

import app.announcer.Announcer;
import app.enums.EntryList;

public enum CheckoutError {
    BARCODE_NOT_DETECTED,
    BIB_SEARCH_API_FAILED,
    BIB_NOT_FOUND;

    /**
     * Cached entry list built once from values().
     */
    private static final EntryList $ENTRIES = Announcer.enumEntries(values());
}
