/*
 * Reacts to location lists delivered to a BindingViewModelFragment. Kind 0 installs a
 * LocationAdapter on the fragment's recycler view for any non-empty list. Any other kind compares
 * the new list with the last one the fragment stored and calls f0(false, false) when it differs.
 */
package app.locations;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerToolbarBinding2;

import app.ui.webview.ViewUtilsKt;

import java.util.Collection;
import java.util.List;

public final class LocationListObserver implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final BindingViewModelFragment fragment;

    public LocationListObserver(BindingViewModelFragment bindingViewModelFragment, int kind) {
        this.kind = kind;
        this.fragment = bindingViewModelFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                List list = (List) value;
                Collection collection = (Collection) list;
                // A null or empty list leaves the existing adapter untouched.
                if (collection != null && !collection.isEmpty()) {
                    BindingViewModelFragment bindingViewModelFragment = this.fragment;
                    RecyclerToolbarBinding2 recyclerToolbarBinding2 = bindingViewModelFragment.binding;
                    // Without a binding the view is not set up yet, and Kotlin's
                    // uninitialized-property exception is thrown.
                    if (recyclerToolbarBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = recyclerToolbarBinding2.recyclerView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(recyclerView);
                    ViewUtilsKt.setupList(recyclerView);
                    recyclerView.setAdapter(new LocationAdapter(bindingViewModelFragment, list));
                }
                return kotlin.Unit.INSTANCE;
            default:
                List newList = (List) value;
                BindingViewModelFragment bindingViewModelFragment2 = this.fragment;
                List previous = bindingViewModelFragment2.lastLocations;
                // The first list, or one equal to the stored list, is saved; a different list
                // calls f0 and leaves lastLocations as it was. For example, stored [A] and new [A,
                // B] triggers f0.
                if (previous == null || previous.equals(newList)) {
                    bindingViewModelFragment2.lastLocations = newList;
                } else {
                    bindingViewModelFragment2.f0(false, false);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
