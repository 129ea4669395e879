/*
 * Three toast message kinds, for an action sheet opening and for checkout success or failure.
 */
package app.checkout3;

public enum ToastMessage {
    ACTION_SHEET_OPENED,
    CHECKOUT_SUCCESS,
    CHECKOUT_FAILURE;
}
