/*
 * Stateless checkout event subtype, exposed as one shared INSTANCE.
 */
package app.checkout2;

public final class ConfirmCheckoutEvent extends CheckoutEvent {

    public static final ConfirmCheckoutEvent INSTANCE = new ConfirmCheckoutEvent();

}
