/*
 * One-argument callback for the RFID checkout fragment. The switch index fixed at construction
 * decides both what the argument must be and what runs. The argument is a View for the help,
 * begin, reset, clear, leave and checked-out buttons, a ScanResult for a failed barcode lookup, a
 * CheckoutErrorType, a Boolean, a settings dialog object, or a Pair whose second element is a
 * BibAvailabilityFormat. An argument of the wrong type for the index throws ClassCastException.
 * Every branch returns Unit, and several reuse RetryDialogProvider steps and the navigation
 * actions defined alongside it.
 */
package app.checkout2;

import app.checkout.CheckedOutFragment;
import app.checkout.CheckoutScannerViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.common.Announcer;
import app.common.NavControllerFinder2;
import app.dialog.DialogMessage;
import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;
import app.rfid.RfidFlowLogKey;
import app.scan.ScanResult;
import app.strings2.ButtonString;
import app.strings2.CheckoutStringKey;
import app.strings2.CommonStringKey;
import app.toast.ToastMessage;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;

public final class RfidCheckoutClickHandler implements kotlin.jvm.functions.Function1 {

    /**
     * Values 0 to 9 each have a case; any other value treats the argument as a Pair and checks out
     * its format.
     */
    public final int switchIndex;

    public final RFIDCheckoutFragment fragment;

    public RfidCheckoutClickHandler(RFIDCheckoutFragment fragment, int i) {
        switchIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (switchIndex) {
            case 0: {
                View helpView = (View) it;
                // checkNotNullParameter throws a NullPointerException if the click delivers a null
                // view; the View branches below repeat this check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helpView, "it");
                RFIDCheckoutFragment fragment = this.fragment;
                Presenter presenter = Presenter.RFID_CHECKOUT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
                // Navigation goes through applyFragmentTag with a ToCheckoutHelpAction, whose
                // arguments carry the presenter under key presenter.
                ToCheckoutHelpAction toCheckoutHelpAction = new ToCheckoutHelpAction(presenter);
                FragmentUtilsKt.applyFragmentTag(fragment, toCheckoutHelpAction);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ScanResult scanResult = (ScanResult) it;
                RFIDCheckoutFragment fragment = this.fragment;
                // The failed lookup is logged with the whole ScanResult as text; a null ScanResult
                // is logged as the string null instead of failing.
                fragment.getViewModel().appendLog(RfidFlowLogKey.BARCODE_NOT_FOUND, String.valueOf(scanResult), true);
                ViewDataBinding bindingBase = fragment.binding;
                if (bindingBase == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = bindingBase.getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                X6.h_2 findNavController = NavControllerFinder2.findNavController(root);
                // The error screen opens only when the result has a barcode, A.c_2.i accepts it
                // and findNavController.f() returns false; otherwise this step only dismisses the
                // dialog and resets the scan.
                String str = scanResult != null ? scanResult.barcode : null;
                if (str != null && A.c_2.i(scanResult.barcode) && !findNavController.f()) {
                    Announcer.announce(ToastMessage.CHECKOUT_FAILURE, fragment.requireActivity());
                    NavControllerFinder2.navigateToError(findNavController, scanResult.barcode, scanResult.message);
                    findNavController.g();
                }
                // The dialog is dismissed and the scan reset whether or not navigation happened.
                G2.c_2 dialog = fragment.dialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                fragment.getViewModel().resetScanState();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                CheckoutErrorType checkoutErrorType = (CheckoutErrorType) it;
                RFIDCheckoutFragment fragment = this.fragment;
                // SET_SCAN_ERROR shows a generic error with an OK button and no callback, and
                // CHECKED_OUT_ITEM shows the fragment's own error. A null value matches neither
                // and does nothing.
                if (checkoutErrorType == CheckoutErrorType.SET_SCAN_ERROR) {
                    Context context = fragment.requireContext();
                    CheckoutScannerViewModel viewModel = fragment.getViewModel();
                    String errorTitle = viewModel.getStringForKey(CommonStringKey.ERROR.getKey());
                    String errorText = viewModel.getStringForKey(CheckoutStringKey.CHECKOUT_SET_ERROR.getKey());
                    String okayText = viewModel.getStringForKey(ButtonString.OKAY.getKey());
                    ConnectivityHelper.showMessage(context, new DialogMessage(errorTitle, errorText, okayText, null, 24), null);
                } else if (checkoutErrorType == CheckoutErrorType.CHECKED_OUT_ITEM) {
                    fragment.showAlreadyCheckedOutError();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                // A null argument throws on unboxing. True disables the fragment's controls, and
                // false leaves them as they are.
                if (((Boolean) it).booleanValue()) {
                    this.fragment.setControlsEnabled(false, false);
                }
                return kotlin.Unit.INSTANCE;
            case 4: {
                G2.c_2 settingsDialog = (G2.c_2) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsDialog, "it");
                // Opens the platform NFC settings screen through its standard intent action;
                // startActivity throws ActivityNotFoundException if nothing handles it.
                Intent intent = new Intent("android.settings.NFC_SETTINGS");
                this.fragment.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                View beginView = (View) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beginView, "it");
                RFIDCheckoutFragment fragment = this.fragment;
                // Logs BEGIN_TAG_READING with the button note, then hands a step 0
                // RetryDialogProvider to requireNfcEnabled. RetryDialogProvider step 4 takes the
                // same path after a retry.
                CheckoutViewModel.logEvent$default(fragment.getViewModel(), RfidFlowLogKey.BEGIN_TAG_READING, "Press Begin Checkout button", 4);
                fragment.requireNfcEnabled(new RetryDialogProvider(fragment, 0));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                View resetView = (View) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetView, "it");
                RFIDCheckoutFragment fragment = this.fragment;
                // Resets to 0 the retry counter that CheckoutErrorRunnable step 3 increments, then
                // unlocks interaction, the same work as CheckoutResultListener id 0.
                fragment.getViewModel().retryCount = 0;
                fragment.setInteractionLocked(false);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                View clearView = (View) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clearView, "it");
                // ClearScanEvent is handed to the view model's events.j, and the fragment itself
                // is not changed here.
                this.fragment.getViewModel().events.j(ClearScanEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                View leaveView = (View) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leaveView, "it");
                RFIDCheckoutFragment fragment = this.fragment;
                // The leave dialog receives a step 1 RetryDialogProvider, which clears view model
                // state and shows the finish sheet.
                fragment.showLeaveDialog(new RetryDialogProvider(fragment, 1));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                View checkedOutView = (View) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedOutView, "it");
                RFIDCheckoutFragment fragment = this.fragment;
                Presenter presenter = Presenter.RFID_CHECKOUT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
                // The sheet gets the presenter as a Serializable under key presenter and is shown
                // on the parent fragment manager with no tag.
                CheckedOutFragment checkedOutFragment = new CheckedOutFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("presenter", presenter);
                checkedOutFragment.setArguments(bundle);
                checkedOutFragment.show(fragment.getParentFragmentManager(), (String) null);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // A null pair or a null second element is ignored, and this branch reads only the
                // pair's second element.
                kotlin.Pair pair = (kotlin.Pair) it;
                if (pair != null) {
                    BibAvailabilityFormat bibAvailabilityFormat = (BibAvailabilityFormat) pair.getSecond();
                    if (bibAvailabilityFormat != null) {
                        this.fragment.getViewModel().checkOutFormat(bibAvailabilityFormat);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
