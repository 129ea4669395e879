/*
 * Handles clicks on the checkout fragment's menu items, with the action number fixed at
 * construction choosing the behaviour. Action 0 flips the barcode scanner's torch and relabels the
 * item from the torch state read afterwards. Action 1 opens a BarcodeEntrySheet whose arguments
 * carry Presenter.BARCODE_CHECKOUT. Any other action shows a dialog with the scanner view model's
 * help text. Every branch returns true, so the click is always reported as handled.
 */
package app.checkout;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;

import app.camera.BarcodeScanner;
import kotlin.jvm.internal.Intrinsics;
import app.library.support.DialogHelper;
import app.library.support.MenuItemUtils;
import app.torch.TorchControl;
import app.torch.TorchState;
import com.selsanex.helpers.Presenter;
import app.dialog.DialogMessage;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;

public final class CheckoutMenuItemListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Picks the branch in onMenuItemClick. Any value other than 0 or 1 falls through to the help
     * dialog.
     */
    public final int action;
    public final CheckoutFragment fragment;

    public CheckoutMenuItemListener(CheckoutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.action) {
            case 0:
                {
                    // Toggles the torch and updates the menu item's label.
                    Intrinsics.checkNotNullParameter(item, "it");
                    CheckoutFragment checkoutFragment = this.fragment;
                    BarcodeScanner scanner = checkoutFragment.barcodeScanner;
                    LiveData torchStateData = null;
                    // barcodeScanner is a late-initialised property. Reading it before it is set
                    // throws, and the throw null that follows is never reached.
                    if (scanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                        throw null;
                    }
                    TorchControl torchControl = scanner.torchControl;
                    // When there is no torch control, the toggle is skipped, but the label below
                    // is still refreshed.
                    if (torchControl != null) {
                        TorchState torchState = scanner.torchState;
                        // Only a torch state value of 1 counts as on. A missing state object,
                        // missing LiveData, null value or any other number counts as off, and then
                        // enableTorch(true) is requested.
                        boolean torchOn = false;
                        if (torchState != null) {
                            LiveData currentState = torchState.getStateData();
                            if (currentState != null) {
                                Integer state = (Integer) currentState.getValue();
                                if (state != null && state.intValue() == 1) {
                                    torchOn = true;
                                }
                            }
                        }
                        torchControl.enableTorch(!torchOn);
                    }
                    // The label is chosen from a fresh read of the scanner's torch state after the
                    // toggle request, not from the torchOn value computed above.
                    BarcodeScanner currentScanner = checkoutFragment.barcodeScanner;
                    if (currentScanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                        throw null;
                    }
                    TorchState torchState = currentScanner.torchState;
                    if (torchState != null) {
                        torchStateData = torchState.getStateData();
                    }
                    Integer state;
                    String label;
                    // The same rule applies: state 1 picks torchEnabledText, and anything else,
                    // including no state at all, picks torchDisabledText.
                    if (torchStateData != null && (state = (Integer) torchStateData.getValue()) != null && state.intValue() == 1) {
                        label = (String) checkoutFragment.getScannerViewModel().torchEnabledText.getValue();
                    } else {
                        label = (String) checkoutFragment.getScannerViewModel().torchDisabledText.getValue();
                    }
                    MenuItemUtils.setLabel(item, label);
                    return true;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(item, "it");
                    CheckoutFragment checkoutFragment = this.fragment;
                    Presenter presenter = Presenter.BARCODE_CHECKOUT;
                    Intrinsics.checkNotNullParameter(presenter, "presenter");
                    BarcodeEntrySheet sheet = new BarcodeEntrySheet();
                    Bundle bundle = new Bundle();
                    // Stored under "presenter", the same key that CheckoutFragmentArgs.fromBundle
                    // requires to be present and non-null.
                    bundle.putSerializable("presenter", presenter);
                    sheet.setArguments(bundle);
                    checkoutFragment.showSheet(sheet);
                    return true;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(item, "it");
                    CheckoutFragment checkoutFragment = this.fragment;
                    // Only the DialogMessage's second argument, the help text, is filled. Its
                    // other object arguments are null, and the trailing number is passed through
                    // unchanged.
                    DialogHelper.showMessageDialog(checkoutFragment.requireContext(), new DialogMessage(null, (String) checkoutFragment.getScannerViewModel().helpText.getValue(), null, null, 29), null);
                    return true;
                }
        }
    }
}
