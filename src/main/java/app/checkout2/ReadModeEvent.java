/*
 * Stateless checkout event; RetryDialogProvider step 0 sets it as the checkout state.
 */
package app.checkout2;

public final class ReadModeEvent extends CheckoutEvent {

    public static final ReadModeEvent INSTANCE = new ReadModeEvent();

}
