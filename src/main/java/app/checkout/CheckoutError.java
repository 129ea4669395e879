/*
 * Enumerates checkout failures: BARCODE_NOT_DETECTED, BIB_SEARCH_API_FAILED and BIB_NOT_FOUND.
 */
package app.checkout;

import kotlin.enums.EnumEntries;

public enum CheckoutError {
    BARCODE_NOT_DETECTED,
    BIB_SEARCH_API_FAILED,
    BIB_NOT_FOUND;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
