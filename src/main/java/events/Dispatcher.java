/*
 * A process-wide singleton created eagerly when the class loads. Its listener list is
 * copy-on-write, so iterating it while listeners are added or removed does not throw
 * ConcurrentModificationException.
 */
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's one event dispatcher: it keeps the listeners registered with it. */
public final class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();

    public final List<Function0<Unit>> listeners = new CopyOnWriteArrayList<>();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }
}
