/*
 * Single shared state for a filter screen with no request running.
 */
package app.eventsfilter;

public final class IdleState extends EventsFilterState {
    public static final IdleState INSTANCE = new IdleState();
}
