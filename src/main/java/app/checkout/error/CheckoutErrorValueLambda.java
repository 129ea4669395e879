/*
 * Provides, by index, what a checkout error fragment needs for an activity-scoped view model and
 * for its navigation arguments. Indexes 0 to 2 return the hosting activity's view model store,
 * creation extras and factory; any other index returns the fragment's arguments bundle.
 */
package app.checkout.error;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;

public final class CheckoutErrorValueLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final CheckoutErrorFragment fragment;

    public CheckoutErrorValueLambda(CheckoutErrorFragment checkoutErrorFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = checkoutErrorFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireActivity throws when the fragment is not attached, so these branches work
                // only while it is attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // A fragment created without arguments fails here instead of passing null on to
                // argument parsing.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
