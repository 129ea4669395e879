package app.checkout2;

/**
 * The state of the RFID checkout flow (ClearScanEvent, ReadModeEvent, ... each a stateless
 * singleton); the view model's checkoutState holds one.
 */
public abstract class CheckoutEvent {
}
