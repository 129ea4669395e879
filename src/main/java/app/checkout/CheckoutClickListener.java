/*
 * Click handler for the checkout finish screen whose branch is picked by caseId. Id 0 opens a new
 * CheckedOutFragment, and every other id runs the second branch on the same fragment. Each branch
 * returns Unit.
 */
package app.checkout;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import app.checkout2.CheckoutViewModel;

import androidx.lifecycle.F_2;

public final class CheckoutClickListener implements Function1 {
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
                // Throws if the clicked view is null; the view itself is not used afterwards.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                CheckedOutFragment checkedOutFragment = new CheckedOutFragment();
                checkedOutFragment.k0(this.fragment.t(), null);
                return Unit.INSTANCE;

            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Runs f0(false, false) on the fragment first. Then TRUE goes through j to both
                // form stores, the scanner view model's store before the account view model's.
                this.fragment.f0(false, false);
                F_2 lifecycleLiveData = ((CheckoutScannerViewModel) this.fragment.checkedOutViewModel.getValue()).checkoutFormStore;
                Boolean bool = Boolean.TRUE;
                lifecycleLiveData.j(bool);
                ((CheckoutViewModel) this.fragment.accountViewModel.getValue()).checkoutFormStore.j(bool);
                return Unit.INSTANCE;
        }
    }
}
