/*
 * Lists two checkout actions and keeps an entries list built once from values().
 */
package app.checkout;

import kotlin.enums.EnumEntries;

public enum CheckoutAction {
    CHECKOUT,
    DEACTIVATE_SECURITY;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
