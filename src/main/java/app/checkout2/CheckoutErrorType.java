package app.checkout2;

import app.common.Announcer;

public enum CheckoutErrorType {

    /**
     * Checked by identity in RfidCheckoutClickHandler case 2; any other constant shows nothing
     * there.
     */
    SET_SCAN_ERROR, CHECKED_OUT_ITEM;

    private static final y9.a_2 $ENTRIES = Announcer.entriesOf(values());
}
