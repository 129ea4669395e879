package app.checkout2;

public final class ShowHelpEvent extends CheckoutEvent {

    /**
     * Stateless singleton; reuse INSTANCE rather than constructing new events.
     */
    public static final ShowHelpEvent INSTANCE = new ShowHelpEvent();

}
