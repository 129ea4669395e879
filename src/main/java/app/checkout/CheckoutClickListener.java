package app.checkout;

import app.base.UnitValue;
import app.functions.Callback;
import app.runtime.Checks;

import android.view.View;

import app.checkout2.CheckoutViewModel;

import androidx.lifecycle.F_2;

/**
 * Click handler; caseId 0 opens CheckedOutFragment and any other id resets the fragment and sets
 * both form stores.
 */
public final class CheckoutClickListener implements Callback {
    public final int caseId;
    public final CheckoutFinishFragment fragment;

    public CheckoutClickListener(CheckoutFinishFragment checkoutFinishFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = checkoutFinishFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // The clicked View must not be null in either branch.
                Checks.checkParameter("it", (View) obj);
                CheckedOutFragment checkedOutFragment = new CheckedOutFragment();
                checkedOutFragment.k0(this.fragment.t(), null);
                return UnitValue.INSTANCE;

            default:
                Checks.checkParameter("it", (View) obj);
                this.fragment.f0(false, false);
                F_2 lifecycleLiveData = ((CheckoutScannerViewModel) this.fragment.checkedOutViewModel.getValue()).checkoutFormStore;
                // The same TRUE value is sent to the scanner view model and the account view
                // model.
                Boolean bool = Boolean.TRUE;
                lifecycleLiveData.j(bool);
                ((CheckoutViewModel) this.fragment.accountViewModel.getValue()).checkoutFormStore.j(bool);
                return UnitValue.INSTANCE;
        }
    }
}
