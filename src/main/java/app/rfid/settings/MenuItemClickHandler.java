/*
 * Handles menu item clicks for several screens. The index fixed at construction selects both the
 * behavior and the type the Object target is cast to, so pairing an index with the wrong target
 * type fails with ClassCastException. Index 0 shows a help dialog on the RFID tag decoding screen,
 * 1 opens the RFID checkout help screen, 2 and 3 share the URL loaded in a web view, 4 forwards to
 * a ClickListener, and any other index works the barcode scanner torch and relabels the item.
 * Every branch returns true, marking the click as handled.
 */
package app.rfid.settings;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.selsanex.ui.fragments.settings.interaction.version.DecodeRFIDTagFragment;
import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import app.checkout2.ToCheckoutHelpAction;

import app.ui.binding.WebPageBinding;

import app.ui.listeners.ClickListener;

import app.dialog.DialogMessage;

import app.barcode.BarcodeScannerSetup;

import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;
import app.library.support.MenuItemUtils;

import java.util.concurrent.ExecutorService;

import t.f_2;
import t.q_2;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int index;
    /**
     * Typed as Object because each index expects a different class, as the casts in
     * onMenuItemClick show.
     */
    public final Object target;

    public MenuItemClickHandler(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // Stays null; it is what shareLink receives as its last argument when the binding is gone.
        View view = null;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                DecodeRFIDTagFragment decodeRFIDTagFragment = (DecodeRFIDTagFragment) this.target;
                // The title and steps are fixed English text rather than looked-up strings.
                DialogMessage dialogMessage = new DialogMessage("Help", "1. Turn on NFC.\n2. Enter the barcode of the item.\n3. Click on the Check 3M alphanumeric button.\n4. Scan the tag.\n5. If it matches, send Examplesoft the screenshot. If not, then repeat the Step 3 and 4 for other 2 tag formats until matches.\n6. If none of the tag format matches, contact Examplesoft for further support.", null, null, 28);
                ConnectivityHelper.showDialog(decodeRFIDTagFragment.X(), dialogMessage, null);
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                RFIDCheckoutFragment rFIDCheckoutFragment = (RFIDCheckoutFragment) this.target;
                // The help action carries RFID_CHECKOUT as its presenter, so the help screen is
                // told it was opened from RFID checkout.
                Presenter presenter = Presenter.RFID_CHECKOUT;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                FragmentUtilsKt.navigate(rFIDCheckoutFragment, new ToCheckoutHelpAction(presenter));
                return true;
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                DialogWebViewFragment dialogWebViewFragment = (DialogWebViewFragment) this.target;
                WebPageBinding webPageBinding = dialogWebViewFragment.binding;
                // The binding may be null once the view is gone. Any null along this chain skips
                // sharing silently, but the click is still reported as handled.
                WebView webView = webPageBinding != null ? webPageBinding.webView : null;
                String str;
                if (webView != null && (str = webView.getUrl()) != null) {
                    WebPageBinding webPageBinding2 = dialogWebViewFragment.binding;
                    WebView webView2;
                    // The binding and web view are read again; if either is now null, nothing is
                    // shared.
                    if (webPageBinding2 != null && (webView2 = webPageBinding2.webView) != null) {
                        Context context = webView2.getContext();
                        if (context != null) {
                            ViewDataBinding bindingBase = dialogWebViewFragment.binding;
                            ConnectivityHelper.shareLink(context, str, bindingBase != null ? bindingBase.I : view);
                        }
                    }
                }
                return true;
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                WebPageBinding webPageBinding3 = webViewFragment.binding;
                // Same steps as index 2, using WebViewFragment's binding.
                WebView webView3 = webPageBinding3 != null ? webPageBinding3.webView : null;
                String str2;
                if (webView3 != null && (str2 = webView3.getUrl()) != null) {
                    WebPageBinding webPageBinding4 = webViewFragment.binding;
                    WebView webView4;
                    if (webPageBinding4 != null && (webView4 = webPageBinding4.webView) != null) {
                        Context context2 = webView4.getContext();
                        if (context2 != null) {
                            ViewDataBinding bindingBase2 = webViewFragment.binding;
                            ConnectivityHelper.shareLink(context2, str2, bindingBase2 != null ? bindingBase2.I : view);
                        }
                    }
                }
                return true;
            case 4:
                Intrinsics.checkNotNullParameter(it, "menuItem");
                // getActionView returns null when the item has no action view, and that null is
                // passed on unchanged.
                View actionView = it.getActionView();
                ((ClickListener) this.target).onClick(actionView);
                return true;
            default:
                // Toggles the torch, then updates the menu item's label from the torch state.
                Intrinsics.checkNotNullParameter(it, "it");
                ExecutorService executorService = BarcodeScannerSetup.cameraExecutor;
                BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) this.target;
                f_2 scanner = barcodeScannerFragment.scanner;
                // Without a scanner the torch call is skipped, but the label below is still
                // refreshed.
                if (scanner != null) {
                    q_2 cameraHelper = barcodeScannerFragment.cameraHelper;
                    boolean z = false;
                    LiveData torchState;
                    Integer torchValue;
                    // z becomes true only when every link is non-null and the LiveData value is 1.
                    // Any null counts as not 1, so !z, which is true, is then passed on.
                    if (cameraHelper != null && (torchState = cameraHelper.d()) != null && (torchValue = (Integer) torchState.d()) != null && torchValue.intValue() == 1) {
                        z = true;
                    }
                    scanner.c(!z);
                }
                // The helper is read again after the scanner call, so the label follows whatever
                // state it reports at this moment.
                q_2 cameraHelper2 = barcodeScannerFragment.cameraHelper;
                LiveData torchState2;
                Integer torchValue2;
                String label;
                // A value of 1 picks torchOnText; any other value, or a null anywhere in the
                // chain, picks torchOffText.
                if (cameraHelper2 != null && (torchState2 = cameraHelper2.d()) != null && (torchValue2 = (Integer) torchState2.d()) != null && torchValue2.intValue() == 1) {
                    label = (String) barcodeScannerFragment.getBarcodeViewModel().torchOnText.getValue();
                } else {
                    label = (String) barcodeScannerFragment.getBarcodeViewModel().torchOffText.getValue();
                }
                MenuItemUtils.setDescription(it, label);
                return true;
        }
    }
}
