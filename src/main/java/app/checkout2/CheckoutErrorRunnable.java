/*
 * Runs one of several error reactions on an RFID checkout fragment, chosen by the step given at
 * construction. Step 0 resets the reader holder, dismisses the dialog and calls addCheckedOutItem.
 * Step 1 swaps in a deactivate-error dialog whose retry unlocks interaction. Step 2 resets the
 * scan and shows a scan error whose retry restarts reading. Step 3 counts a failure and, once
 * retries run out, logs it and navigates to the error screen. Any other step shows the
 * already-checked-out error. Apart from the early return in step 3, every branch reads the
 * fragment's dialog field, which throws if it was never set.
 */
package app.checkout2;

import app.checkout.CheckoutAction;
import app.checkout.CheckoutScannerViewModel;

import android.app.Dialog;
import android.content.Context;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;

import app.common.Announcer;
import app.common.DialogStyler;
import app.dialog.DialogMessage;
import app.home.AccountStatusFunctions;
import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;
import app.librarycard.ActionInvoker1;
import app.reader.RowHolder;
import app.rfid.RfidFlowLogKey;
import app.strings2.CheckoutStringKey;
import app.strings2.CommonStringKey;
import app.strings2.ProfileStrings;
import app.toast.ToastMessage;

public final class CheckoutErrorRunnable implements Runnable {

    /**
     * Values 0 to 3 each have their own case; any other value falls to the already-checked-out
     * handling in the default branch.
     */
    public final int step;
    /**
     * Fragment whose dialog, reader holder and view model every branch works on; it must stay
     * attached while run() executes, since several branches call requireContext or
     * requireActivity.
     */
    public final RFIDCheckoutFragment fragment;

    public CheckoutErrorRunnable(RFIDCheckoutFragment fragment, int i) {
        step = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                RFIDCheckoutFragment fragment = this.fragment;
                RowHolder rowHolder = fragment.presenter;
                // The reader holder may be absent, so it is reset only when present and the rest
                // of the step still runs.
                if (rowHolder != null) {
                    rowHolder.reset();
                }
                G2.c_2 dialog = fragment.dialog;
                // A null dialog means the Kotlin lateinit property was read before it was
                // assigned; the Intrinsics call always throws, so the throw null after it is never
                // reached.
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                fragment.getViewModel().addCheckedOutItem();
                return;
            }
            case 1: {
                RFIDCheckoutFragment fragment = this.fragment;
                Dialog dialog = fragment.dialog;
                String buttonText = null;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // Only a dialog that is showing is dismissed before the fresh error dialog is
                // built, so two dialogs do not stack.
                if (dialog.isShowing()) {
                    G2.c_2 shownDialog = fragment.dialog;
                    if (shownDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                CheckoutViewModel viewModel = fragment.getViewModel();
                String title = viewModel.getStringForKey(CheckoutStringKey.CHECKOUT_DEACTIVATE_ERROR_TITLE.getKey());
                // The description is the current value of the view model's descriptionFlow, and
                // the check below throws a NullPointerException if that value is null.
                String description = (String) viewModel.descriptionFlow.getValue();
                String retryText = viewModel.getStringForKey(ProfileStrings.RETRY.getKey());
                // inlined default-argument mask checks
                if ((0x10 & 1) != 0) {
                    title = null;
                }
                if ((0x10 & 4) == 0) {
                    // With mask 0x10, 0x10 & 4 is 0, so the button label becomes the looked-up
                    // retry text; 0x10 & 1 is also 0, so the title above keeps its looked-up text.
                    buttonText = retryText;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
                G2.c_2 errorDialog = new G2.c_2(fragment.requireContext());
                // Handed to the retry button; step 5 falls to RetryDialogProvider's default
                // branch, which only calls setInteractionLocked(false).
                RetryDialogProvider onRetry = new RetryDialogProvider(fragment, 5);
                if (A.c_2.i(title)) {
                    G2.c_2.e(errorDialog, title);
                }
                G2.c_2.b(errorDialog, description);
                G2.c_2.d(errorDialog, buttonText, new ActionInvoker1(onRetry, 4), 1);
                DialogStyler.applyStyle(errorDialog, new AccountStatusFunctions(25));
                errorDialog.show();
                return;
            }
            case 2: {
                RFIDCheckoutFragment fragment = this.fragment;
                // The scan state is reset and the failure announced before the current dialog is
                // checked, so the message appears over a reset view model.
                fragment.getViewModel().resetScanState();
                Announcer.announce(ToastMessage.CHECKOUT_FAILURE, fragment.requireActivity());
                CheckoutScannerViewModel viewModel = fragment.getViewModel();
                DialogMessage dialogMessage = new DialogMessage(viewModel.getStringForKey(CommonStringKey.ERROR.getKey()),
                        viewModel.getStringForKey(CheckoutStringKey.CHECKOUT_SCAN_ERROR_DIALOG_TEXT.getKey()),
                        viewModel.getStringForKey(ProfileStrings.RETRY.getKey()), null, 24);
                Dialog dialog = fragment.dialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    G2.c_2 shownDialog = fragment.dialog;
                    if (shownDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                Context context = fragment.requireContext();
                // The retry action is RetryDialogProvider step 4, which resets the reader holder
                // and scan state again, logs BEGIN_TAG_READING and hands a step 0 provider to
                // requireNfcEnabled.
                ConnectivityHelper.showMessage(context, dialogMessage, new RetryDialogProvider(fragment, 4));
                return;
            }
            case 3: {
                RFIDCheckoutFragment fragment = this.fragment;
                Announcer.announce(ToastMessage.CHECKOUT_FAILURE, fragment.requireActivity());
                CheckoutViewModel retryViewModel = fragment.getViewModel();
                // Counts this failure on the view model; below maxRetries it only locks
                // interaction and returns, leaving the dialog alone. Example: starting from 0 with
                // maxRetries 3, the first and second failures lock, and the third reaches the
                // error path. CheckoutResultListener id 0 and RfidCheckoutClickHandler case 6 set
                // the counter back to 0.
                int i = retryViewModel.retryCount + 1;
                retryViewModel.retryCount = i;
                if (i < fragment.maxRetries) {
                    fragment.setInteractionLocked(true);
                    return;
                }
                CheckoutViewModel viewModel = fragment.getViewModel();
                // Past the limit, the failure is logged as TAG_DEACTIVATION_ERROR and
                // DEACTIVATE_SECURITY is handed to checkoutResultStore.j before the scan state
                // resets.
                CheckoutViewModel.logEvent$default(viewModel, RfidFlowLogKey.TAG_DEACTIVATION_ERROR, null, 2);
                CheckoutAction checkoutAction = CheckoutAction.DEACTIVATE_SECURITY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutAction, "errorType");
                viewModel.checkoutResultStore.j(checkoutAction);
                viewModel.resetScanState();
                G2.c_2 dialog = fragment.dialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                // The current scan status text becomes errorDetails of the error navigation, and
                // the error type is the fixed string DEACTIVATE_SECURITY, the same name as the
                // action passed above.
                String str = (String) fragment.getViewModel().scanStatusLiveData.getValue();
                Presenter presenter = Presenter.RFID_CHECKOUT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
                ToRfidCheckoutErrorAction toRfidCheckoutErrorAction = new ToRfidCheckoutErrorAction(presenter, "DEACTIVATE_SECURITY", str);
                FragmentUtilsKt.applyFragmentTag(fragment, toRfidCheckoutErrorAction);
                return;
            }
            default: {
                RFIDCheckoutFragment fragment = this.fragment;
                fragment.showAlreadyCheckedOutError();
                G2.c_2 dialog = fragment.dialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                fragment.getViewModel().resetScanState();
                return;
            }
        }
    }
}
