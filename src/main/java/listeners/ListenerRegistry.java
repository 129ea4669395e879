/*
 * Adds a no-argument listener straight into the dispatcher's listeners collection; the private
 * constructor leaves only the static register.
 */
package listeners;

import events.Dispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Registers a listener with a dispatcher. */
public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public static void register(Dispatcher dispatcher, Function0<Unit> listener) {
        dispatcher.listeners.add(listener);
    }
}
