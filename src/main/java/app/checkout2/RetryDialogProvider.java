/*
 * Zero-argument callback that runs a follow-up action on the RFID checkout fragment, chosen by the
 * step given at construction, and always returns Unit. Step 0 enters read mode and step 1 clears
 * state and shows the finish sheet. Steps 2 to 4 reset the reader holder and scan state, each with
 * a different follow-up. Any other step only unlocks interaction. Steps chain: step 4 hands a new
 * step 0 provider to requireNfcEnabled, and other classes here use steps 1, 2, 4 and 5 as dialog
 * or leave callbacks.
 */
package app.checkout2;

import app.checkout.CheckoutFinishFragment;
import nfc.RfidNfcPresenter;
import app.rfid.RfidFlowLogKey;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;

import nfc.TagAccessMode;

public final class RetryDialogProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Values 0 to 4 each have a case; any other value only unlocks interaction.
     */
    public final int step;

    public final RFIDCheckoutFragment fragment;

    public RetryDialogProvider(RFIDCheckoutFragment fragment, int i) {
        step = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (step) {
            case 0: {
                RFIDCheckoutFragment fragment = this.fragment;
                fragment.showMessageDialog(fragment.getViewModel().createDialogState());
                RfidNfcPresenter rowHolder = fragment.presenter;
                if (rowHolder != null) {
                    // The presenter's activity must be a MainActivity, or the casts throw. A
                    // missing presenter skips the NFC switch, but ReadModeEvent is still posted as
                    // the checkout state.
                    rowHolder.accessMode = TagAccessMode.READ;
                    ((MainActivity) ((FragmentActivity) rowHolder.getActivity())).enableNfcForegroundDispatch();
                }
                fragment.getViewModel().getCheckoutState().setValue(ReadModeEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                RFIDCheckoutFragment fragment = this.fragment;
                // View model state is cleared before the finish sheet is shown. The presenter
                // travels as a Serializable under key presenter, and the sheet is added with a
                // null tag.
                fragment.getViewModel().clearState();
                Presenter presenter = Presenter.RFID_CHECKOUT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
                CheckoutFinishFragment checkoutFinishFragment = new CheckoutFinishFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("presenter", presenter);
                checkoutFinishFragment.setArguments(bundle);
                checkoutFinishFragment.show(fragment.getParentFragmentManager(), (String) null);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                RFIDCheckoutFragment fragment = this.fragment;
                RfidNfcPresenter rowHolder = fragment.presenter;
                if (rowHolder != null) {
                    rowHolder.reset();
                }
                fragment.getViewModel().resetScanState();
                fragment.getViewModel().appendLog(RfidFlowLogKey.TAG_READING_ERROR, "On Deactivation Retry Error Modal", false);
                // Unlike step 3, which only resets, step 2 also logs the deactivation retry and
                // unlocks interaction.
                fragment.setInteractionLocked(false);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                RFIDCheckoutFragment fragment = this.fragment;
                RfidNfcPresenter rowHolder = fragment.presenter;
                if (rowHolder != null) {
                    rowHolder.reset();
                }
                fragment.getViewModel().resetScanState();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                RFIDCheckoutFragment fragment = this.fragment;
                RfidNfcPresenter rowHolder = fragment.presenter;
                if (rowHolder != null) {
                    rowHolder.reset();
                }
                fragment.getViewModel().resetScanState();
                fragment.getViewModel().appendLog(RfidFlowLogKey.BEGIN_TAG_READING, "On Retry Error Modal", false);
                // Reading resumes only through requireNfcEnabled, which is handed a step 0
                // provider; that provider shows the dialog state, sets READ access and posts
                // ReadModeEvent.
                fragment.requireNfcEnabled(new RetryDialogProvider(fragment, 0));
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Reached with step 5 from the deactivate error dialog in CheckoutErrorRunnable,
                // and with any other value outside 0 to 4.
                this.fragment.setInteractionLocked(false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
