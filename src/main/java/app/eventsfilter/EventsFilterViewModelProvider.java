/*
 * Lets one class stand in for each supplier a lazily created view model needs, chosen by kind.
 * Kinds 0 to 2 read from the host activity through requireActivity, which throws when the fragment
 * is not attached. Any other kind returns the fragment itself, and a view model built from the
 * activity's store is shared with the activity's other fragments.
 */
package app.eventsfilter;

import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Supplies the activity's view model store, factory and extras, or the fragment itself.
public final class EventsFilterViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final EventsFilterFragment fragment;

    public EventsFilterViewModelProvider(EventsFilterFragment fragment, int kind) {
        // Arity 0 matches the Function0 it implements.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment;
        }
    }
}
