/*
 * Single shared state during which the fragment shows loading.
 */
package app.eventsfilter;

public final class LoadingState extends EventsFilterState {
    public static final LoadingState INSTANCE = new LoadingState();
}
