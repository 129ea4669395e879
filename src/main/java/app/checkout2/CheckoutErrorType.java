/*
 * Two checkout error kinds; RfidCheckoutClickHandler case 2 branches on each.
 */
package app.checkout2;


public enum CheckoutErrorType {

    SET_SCAN_ERROR, CHECKED_OUT_ITEM;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
