/*
 * Zero-argument Kotlin lambda whose step chosen at construction picks the result. It returns the
 * hosting activity's ViewModelStore for 0, its default creation extras for 1, its default
 * ViewModelProvider factory for 2, and the fragment itself for any other value. The first three go
 * through requireActivity, so invoking them while the fragment is detached throws
 * IllegalStateException.
 */
package app.checkout2;

import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;

public final class CheckoutViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int step;

    public final RFIDCheckoutFragment fragment;

    public CheckoutViewModelProvider(RFIDCheckoutFragment fragment, int i) {
        super(0);
        step = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (step) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
