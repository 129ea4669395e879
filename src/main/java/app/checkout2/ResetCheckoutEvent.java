/*
 * Stateless checkout event subtype, exposed as one shared INSTANCE.
 */
package app.checkout2;

public final class ResetCheckoutEvent extends CheckoutEvent {

    public static final ResetCheckoutEvent INSTANCE = new ResetCheckoutEvent();

}
