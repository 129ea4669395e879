/*
 * Provides, by index, values for an RFID checkout error fragment. Indexes 0 to 2 give the hosting
 * activity's view model store, creation extras and factory, index 3 gives the fragment's arguments
 * bundle, and any other index returns the fragment itself.
 */
package app.checkout.error;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.checkout.error.RFIDCheckoutErrorFragment;

public final class RFIDCheckoutErrorValueLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final RFIDCheckoutErrorFragment fragment;

    public RFIDCheckoutErrorValueLambda(RFIDCheckoutErrorFragment rFIDCheckoutErrorFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = rFIDCheckoutErrorFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireActivity throws when the fragment is not attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // Thrown when the fragment was created without an arguments bundle.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                // Only index 3 yields the bundle here; a higher or negative index returns the
                // fragment.
                return this.fragment;
        }
    }
}
