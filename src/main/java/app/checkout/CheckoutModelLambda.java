/*
 * Supplies a value chosen by caseId: 0 gives the host activity's view model store, 1 its default
 * creation extras, 2 its default view model factory, and any other id the fragment itself.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckoutModelLambda extends Lambda implements Function0 {
    public final int caseId;
    public final CheckoutFinishFragment fragment;

    public CheckoutModelLambda(CheckoutFinishFragment checkoutFinishFragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = checkoutFinishFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // ids 0 to 2 work only while attached.
                return this.fragment.requireActivity().getViewModelStore();

            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();

            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();

            default:
                return this.fragment;
        }
    }
}
