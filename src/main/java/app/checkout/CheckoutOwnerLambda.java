/*
 * Follows the same id scheme for CheckedOutFragment. 0 gives the activity's view model store, 1
 * its default creation extras and 2 its default view model factory. 3 or any other id, negative
 * ids included, gives the fragment.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckoutOwnerLambda extends Lambda implements Function0 {
    public final int caseId;
    public final CheckedOutFragment fragment;

    public CheckoutOwnerLambda(CheckedOutFragment checkedOutFragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = checkedOutFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Needs the fragment attached to an activity; requireActivity throws otherwise.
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
