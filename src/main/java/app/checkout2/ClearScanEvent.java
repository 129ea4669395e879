/*
 * Stateless checkout event with one shared INSTANCE; RfidCheckoutClickHandler case 7 posts it.
 */
package app.checkout2;

public final class ClearScanEvent extends CheckoutEvent {

    public static final ClearScanEvent INSTANCE = new ClearScanEvent();

}
