/*
 * Handles a key string and a Bundle for the RFID checkout fragment and always returns Unit. The id
 * chosen at construction decides which bundle flag is tested. Id 0 tests isDeactivateError and,
 * when it holds, clears the retry count and unlocks interaction. Every other id tests isDismissed
 * and, when it holds, tracks a screen view.
 */
package app.checkout2;

import android.os.Bundle;

import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;

public final class CheckoutResultListener implements kotlin.jvm.functions.Function2 {

    /**
     * Ids other than 0 all behave the same, so 1 and any larger value are interchangeable.
     */
    public final int listenerId;

    public final RFIDCheckoutFragment fragment;

    public CheckoutResultListener(RFIDCheckoutFragment fragment, int i) {
        listenerId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int listenerId = this.listenerId;
        String forKey = (String) p0;
        Bundle bundle = (Bundle) p1;
        switch (listenerId) {
            case 0:
                if (A.a_2.B(forKey, "<unused var>", bundle, "bundle", "isDeactivateError")) {
                    RFIDCheckoutFragment fragment = this.fragment;
                    fragment.getViewModel().retryCount = 0;
                    fragment.setInteractionLocked(false);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (A.a_2.B(forKey, "<unused var>", bundle, "bundle", "isDismissed")) {
                    fragment.trackScreenView();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (A.a_2.B(forKey, "<unused var>", bundle, "bundle", "isDismissed")) {
                    fragment.trackScreenView();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
