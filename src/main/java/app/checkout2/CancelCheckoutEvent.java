/*
 * Stateless checkout event subtype, exposed as one shared INSTANCE.
 */
package app.checkout2;

public final class CancelCheckoutEvent extends CheckoutEvent {

    public static final CancelCheckoutEvent INSTANCE = new CancelCheckoutEvent();

}
