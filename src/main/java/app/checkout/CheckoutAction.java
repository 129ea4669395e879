package app.checkout;

import app.enums.EntryList;
import app.shared.Announcer;

public enum CheckoutAction {
    CHECKOUT,
    DEACTIVATE_SECURITY;

    /**
     * Built once from values(), so it follows the declaration order.
     */
    private static final EntryList ENTRIES = Announcer.enumEntries(values());
}
