/*
 * Passes each LogEvent on to a list of EventListeners. The constructor starts the list with one
 * TransportLogger, built from the context and logging options.
 */
package app.library.support;

import android.content.Context;

import java.util.ArrayList;

import app.logging.LogEvent;

public final class CompositeEventListener implements EventListener {
    public final ArrayList listeners = new ArrayList();

    public CompositeEventListener(Context context, LoggingOptions loggingOptions) {
        this.listeners.add(new TransportLogger(context, loggingOptions));
    }

    @Override
    public final void onEvent(LogEvent event) {
        // Listeners are called in list order, directly on the caller's thread.
        for (EventListener listener : (ArrayList<EventListener>) this.listeners) {
            listener.onEvent(event);
        }
    }
}
