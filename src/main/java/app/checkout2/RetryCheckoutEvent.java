/*
 * Stateless checkout event subtype, with one shared INSTANCE.
 */
package app.checkout2;

public final class RetryCheckoutEvent extends CheckoutEvent {

    public static final RetryCheckoutEvent INSTANCE = new RetryCheckoutEvent();

}
