/*
 * Builds a dialog message, then branches on the view model's securityScanEnabled value. When it is
 * true, the message is shown and the reader holder is switched to write mode. Otherwise the code
 * logs that deactivation is not required and calls addCheckedOutItem directly. The deactivating
 * flag picks the message: fixed deactivate-error texts, or the view model's createDialogState
 * result. It also picks how the message is shown: through ConnectivityHelper with a retry that
 * resets and unlocks, or through the fragment's own showMessageDialog.
 */
package app.checkout2;

import app.dialog.DialogMessage;
import app.library.support.ConnectivityHelper;
import app.reader.RowHolder;
import app.rfid.RfidFlowLogKey;
import app.strings2.CheckoutStringKey;
import app.strings2.ProfileStrings;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;

import nfc.TagAccessMode;

public final class DeactivationDialogProvider implements kotlin.jvm.functions.Function0 {

    public final boolean deactivating;
    public final RFIDCheckoutFragment fragment;

    public DeactivationDialogProvider(boolean deactivating, RFIDCheckoutFragment fragment) {
        this.deactivating = deactivating;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean deactivating = this.deactivating;
        RFIDCheckoutFragment fragment = this.fragment;
        CheckoutViewModel viewModel = fragment.getViewModel();
        DialogMessage dialogMessage = null;
        if (deactivating) {
            dialogMessage = new DialogMessage(viewModel.getStringForKey(CheckoutStringKey.CHECKOUT_DEACTIVATE_ERROR_TITLE.getKey()),
                    viewModel.getStringForKey(CheckoutStringKey.CHECKOUT_DEACTIVATE_ERROR_DESCRIPTION.getKey()),
                    viewModel.getStringForKey(ProfileStrings.RETRY.getKey()), null, 24);
        } else {
            dialogMessage = viewModel.createDialogState();
        }
        // securityScanEnabled must hold a non-null Boolean, because the value is cast and unboxed
        // here.
        if (((Boolean) fragment.getViewModel().securityScanEnabled.getValue()).booleanValue()) {
            CheckoutViewModel.logEvent$default(fragment.getViewModel(), RfidFlowLogKey.DEACTIVATION_REQUIRED, null, 6);
            if (deactivating) {
                Dialog dialog = fragment.dialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // Only a dialog that is showing is dismissed, so the deactivate error replaces it
                // rather than stacking on top.
                if (dialog.isShowing()) {
                    G2.c_2 shownDialog = fragment.dialog;
                    if (shownDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                Context context = fragment.requireContext();
                // Retry runs RetryDialogProvider step 2, which resets the reader holder and scan
                // state, logs TAG_READING_ERROR and unlocks interaction.
                ConnectivityHelper.showMessage(context, dialogMessage, new RetryDialogProvider(fragment, 2));
            } else {
                fragment.showMessageDialog(dialogMessage);
            }
            RowHolder rowHolder = fragment.presenter;
            // The holder is switched to WRITE access and foreground dispatch is re-enabled. Its
            // host must be a MainActivity, or the casts throw ClassCastException; a missing holder
            // skips this silently.
            if (rowHolder != null) {
                rowHolder.accessMode = TagAccessMode.WRITE;
                ((MainActivity) ((FragmentActivity) rowHolder.host)).enableNfcForegroundDispatch();
            }
        } else {
            CheckoutViewModel.logEvent$default(fragment.getViewModel(), RfidFlowLogKey.DEACTIVATION_NOT_REQUIRED, null, 6);
            fragment.getViewModel().addCheckedOutItem();
        }
        return kotlin.Unit.INSTANCE;
    }
}
