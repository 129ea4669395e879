/*
 * Returns the fragment's parent fragment. Both branches do the same, so caseId has no effect on
 * the result.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;

public final class CheckoutOwnerCallback implements Function0 {
    public final int caseId;
    public final CheckoutFinishFragment fragment;

    public CheckoutOwnerCallback(CheckoutFinishFragment checkoutFinishFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = checkoutFinishFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // requireParentFragment throws IllegalStateException when there is no parent
                // fragment.
                return this.fragment.requireParentFragment();

            default:
                return this.fragment.requireParentFragment();
        }
    }
}
