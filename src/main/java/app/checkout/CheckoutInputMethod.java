/*
 * Enumerates how items enter checkout: SCANNER, MANUAL or RFID.
 */
package app.checkout;

import kotlin.enums.EnumEntries;

public enum CheckoutInputMethod {
    SCANNER,
    MANUAL,
    RFID;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
