/*
 * Function0 whose id, fixed at construction, picks what invoke returns for the given checkout
 * fragment. Ids 0, 1 and 2 return the host activity's ViewModelStore, creation extras and default
 * factory. Id 3 and any other id return the fragment itself.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;

public final class CheckoutFragmentLookup extends Lambda implements Function0 {
    public final int id;
    public final CheckoutFragment fragment;

    public CheckoutFragmentLookup(CheckoutFragment fragment, int id) {
        super(0);
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached to an activity, so ids 0 to 2
        // work only while it is attached.
        switch (this.id) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
