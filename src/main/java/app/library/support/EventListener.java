/*
 * Declares a single callback, onEvent, that takes a LogEvent.
 */
package app.library.support;

import app.logging.LogEvent;

public interface EventListener {
    void onEvent(LogEvent event);
}
