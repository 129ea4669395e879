package app.checkout;

import app.functions.Producer;
import app.runtime.BaseLambda;

/**
 * Producer selected by caseId; any id above 2 returns the fragment.
 */
public final class CheckoutModelLambda extends BaseLambda implements Producer {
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
                return this.fragment.W().j();

            case 1:
                return this.fragment.W().i();

            case 2:
                return this.fragment.W().h();

            default:
                return this.fragment;
        }
    }
}
