package app.eventsfilter;

/**
 * The events filter screen's state: LoadingState, IdleState, ErrorState or AppliedState.
 */
public abstract class EventsFilterState {
}
