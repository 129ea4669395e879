/*
 * Produces values for the checked-out items screen from its view model, chosen by caseId. They are
 * a localized title, two feature flag checks and a stored string.
 */
package app.checkout;

import app.config.FeatureFlag;
import kotlin.jvm.functions.Function0;

import app.strings2.CheckoutStringKey;

public final class CheckoutTextLambda implements Function0 {
    public final int caseId;
    public final CheckedOutItemsViewModel viewModel;

    public CheckoutTextLambda(CheckedOutItemsViewModel checkedOutItemsViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = checkedOutItemsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return this.viewModel.getStringForKey(CheckoutStringKey.CHECKOUT_ITEM_CHECKED_OUT_TITLE.getKey());

            case 1:
                // Boxed with Boolean.valueOf because invoke must return an Object.
                return Boolean.valueOf(this.viewModel.featureProvider.isEnabled(FeatureFlag.RFID_CHECKOUT));

            case 2:
                // True only when both flags are on. If MULTIPLE_ACCOUNTS is off, the second flag
                // is never queried.
                return Boolean.valueOf(this.viewModel.featureProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS) && this.viewModel.featureProvider.isEnabled(FeatureFlag.MULTI_ACCOUNT_FOR_SELF_CHECKOUT));

            default:
                String stored = this.viewModel.preferenceStorage.readString();
                // A null stored string becomes "", so this id never yields null.
                return stored == null ? "" : stored;
        }
    }
}
