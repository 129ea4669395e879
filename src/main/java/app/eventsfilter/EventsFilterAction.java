/*
 * Runs one of two no-argument actions on the events filter fragment, chosen by kind. Kind 0
 * restores the list's place after an update. When the view model is idle, it looks up the last
 * clicked header or filter in the adapter's position map, scrolls the recycler view there and
 * forgets the item. Any other kind resets the view model's state to idle. The handler passes kind
 * 1 as the dismiss action of the error dialog.
 */
package app.eventsfilter;

import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment;

import app.ui.binding.ContentFrameBinding;
import app.ui.webview.ViewUtilsKt;

import common.SearchHeaderItemBinding;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;


import kotlin.NoWhenBranchMatchedException;

import androidx.recyclerview.widget.RecyclerView;

public final class EventsFilterAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 scrolls to the last clicked item, and any other value resets
     * the state to idle.
     */
    public final int kind;
    public final EventsFilterFragment fragment;

    public EventsFilterAction(EventsFilterFragment eventsFilterFragment, int kind) {
        this.kind = kind;
        this.fragment = eventsFilterFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EventsFilterFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Once idle, scroll back to the last clicked filter item.
                if (fragment.getViewModel().state.getValue() instanceof IdleState) {
                    SearchHeaderItemBinding lastItem = fragment.lastClickedItem;
                    if (lastItem != null) {
                        EventsFilterAdapter adapter = fragment.eventsFilterAdapter;
                        if (adapter == null) {
                            // The helper always throws, so the throw null after it is never
                            // reached.
                            Intrinsics.throwUninitializedPropertyAccessException("eventsFilterAdapter");
                            throw null;
                        }
                        String key;
                        // Headers are found by their category's key and filters by their id. A
                        // SearchHeaderItemBinding of any other kind ends in
                        // NoWhenBranchMatchedException.
                        if (lastItem instanceof HeaderItem) {
                            Lazy lookup = EventsFilterAdapter.categoryLookup;
                            key = ((HeaderItem) lastItem).category.getKey();
                        } else {
                            if (!(lastItem instanceof FilterItem)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            key = ((FilterItem) lastItem).id;
                        }
                        Number position = (Integer) adapter.positions.get(key);
                        // A key missing from the map skips the scroll, but the remembered item is
                        // still cleared below.
                        if (position != null) {
                            int index = position.intValue();
                            ContentFrameBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView recyclerView = binding.recyclerView;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                            recyclerView.scrollToPosition(index);
                        }
                    }
                    // Cleared on every idle state, even when nothing was remembered, so a later
                    // idle update finds null and does not scroll again.
                    fragment.lastClickedItem = null;
                }
                return unit;
            default:
                // The error dialog uses this as its dismiss action, so closing the dialog returns
                // the screen to idle.
                fragment.getViewModel().mutableState.setValue(IdleState.INSTANCE);
                return unit;
        }
    }
}
