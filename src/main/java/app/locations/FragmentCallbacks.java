/*
 * Reacts to values handed to a PreferredLocationsFragment, with kind choosing the behaviour. A
 * location list installs a fresh LocationAdapter, and a message string is shown as a critical
 * status. A true flag triggers a refresh, and any other kind treats the value as the clicked view
 * and opens a BindingViewModelFragment for adding a location. Every branch returns Unit and
 * reaches the fragment's binding or view model only through the fragment given at construction.
 */
package app.locations;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;

import app.ui.binding.FabListBinding;

import app.ui.webview.ViewUtilsKt;
import app.ui.webview.StatusLevel;

import java.util.Collection;
import java.util.List;

public final class FragmentCallbacks implements kotlin.jvm.functions.Function1 {
    /**
     * Chosen by the creator and fixed; 0 to 2 pick the branches below, and any other value falls
     * to the add-location click.
     */
    public final int kind;
    public final PreferredLocationsFragment fragment;

    public FragmentCallbacks(PreferredLocationsFragment preferredLocationsFragment, int kind) {
        this.kind = kind;
        this.fragment = preferredLocationsFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                List list = (List) value;
                Collection collection = (Collection) list;
                // A null or empty list leaves the adapter already set in place instead of clearing
                // it.
                if (collection != null && !collection.isEmpty()) {
                    PreferredLocationsFragment preferredLocationsFragment = this.fragment;
                    FabListBinding fabListBinding = preferredLocationsFragment.binding;
                    // A missing binding means the view is not set up yet, so Kotlin's
                    // uninitialized-property exception is thrown rather than a null pointer later.
                    if (fabListBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = fabListBinding.recyclerView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(recyclerView);
                    ViewUtilsKt.setupList(recyclerView);
                    recyclerView.getContext();
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in
                    // normal, not reversed, order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    // A new adapter over this list replaces the old one on every non-empty update.
                    recyclerView.setAdapter(new LocationAdapter(preferredLocationsFragment, list));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                String message = (String) value;
                // Null or empty text is ignored, so no empty message is ever shown.
                if (message != null && message.length() != 0) {
                    PreferredLocationsFragment preferredLocationsFragment2 = this.fragment;
                    I1.l_2 viewDataBinding = preferredLocationsFragment2.binding;
                    if (viewDataBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = viewDataBinding.I;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                    ViewUtilsKt.showMessage(view, message, StatusLevel.CRITICAL, 28);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Only true acts: FALSE is handed to refreshEvent.j before the fragment's O()
                // runs, and false returns at once.
                if (((Boolean) value).booleanValue()) {
                    PreferredLocationsFragment preferredLocationsFragment3 = this.fragment;
                    preferredLocationsFragment3.getPreferredLocationsViewModel().refreshEvent.j(Boolean.FALSE);
                    preferredLocationsFragment3.O();
                }
                return kotlin.Unit.INSTANCE;
            default:
                View view2 = (View) value;
                PreferredLocationsFragment preferredLocationsFragment4 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "it");
                ListAction action = ListAction.ADD;
                Presenter presenter = Presenter.PREFERRED_LOCATION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
                // The arguments bundle carries the ADD action and the PREFERRED_LOCATION presenter
                // under the same keys that the edit path uses.
                BindingViewModelFragment bindingViewModelFragment = new BindingViewModelFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", action);
                bundle.putSerializable("presenter", presenter);
                bindingViewModelFragment.c0(bundle);
                bindingViewModelFragment.k0(preferredLocationsFragment4.p(), null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
