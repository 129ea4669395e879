/*
 * Broadcast receiver whose kind picks what happens when a download finishes. Kinds 0 and 1 read
 * the download id from the intent and, when it is present, show the download-completed string from
 * the owning fragment's view model as a neutral snackbar on that fragment's root view. Kind 0
 * serves DialogWebViewFragment and kind 1 WebViewFragment. Any other kind asks its RefreshTarget
 * owner to refresh and ignores the intent.
 */
package app.webview;

import app.strings2.DownloadStrings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import app.util.RefreshTarget;

import androidx.databinding.ViewDataBinding;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * Its type must match kind: DialogWebViewFragment for 0, WebViewFragment for 1, RefreshTarget
     * otherwise, or onReceive throws ClassCastException.
     */
    public final Object owner;

    /**
     * General constructor; the typed constructors below fix the kind for their owner type.
     */
    public DownloadCompleteReceiver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    /** Reports the page screen's completed downloads. */
    public DownloadCompleteReceiver(WebViewFragment fragment) {
        this(1, fragment);
    }

    /** Has the target load its data again when a download completes. */
    public DownloadCompleteReceiver(RefreshTarget target) {
        this(2, target);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        View view;
        View view2;
        switch (this.kind) {
            case 0:
                // -1 is the fallback when the intent has no download id; such broadcasts show
                // nothing.
                long longExtra = intent.getLongExtra("extra_download_id", -1);
                StatusLevel statusLevel = StatusLevel.NEUTRAL;
                if (longExtra != -1) {
                    DialogWebViewFragment dialogWebViewFragment = (DialogWebViewFragment) this.owner;
                    String stringForKey = dialogWebViewFragment.getDialogViewModel().getStringForKey(DownloadStrings.DOWNLOAD_COMPLETED.getKey());
                    ViewDataBinding bindingBase3 = dialogWebViewFragment.binding;
                    // Without a root view no snackbar appears, though the string is still looked
                    // up.
                    if (!(bindingBase3 == null || (view2 = bindingBase3.getRoot()) == null)) {
                        ViewUtilsKt.showNeutralSnackbar(view2, stringForKey, statusLevel);
                    }
                }
                return;
            case 1:
                // Same steps as kind 0, using the page view model and WebViewFragment's binding.
                long longExtra2 = intent.getLongExtra("extra_download_id", -1);
                StatusLevel statusLevel2 = StatusLevel.NEUTRAL;
                if (longExtra2 != -1) {
                    WebViewFragment webViewFragment = (WebViewFragment) this.owner;
                    String stringForKey2 = webViewFragment.getPageViewModel().getStringForKey(DownloadStrings.DOWNLOAD_COMPLETED.getKey());
                    ViewDataBinding bindingBase4 = webViewFragment.binding;
                    if (!(bindingBase4 == null || (view = bindingBase4.getRoot()) == null)) {
                        ViewUtilsKt.showNeutralSnackbar(view, stringForKey2, statusLevel2);
                    }
                }
                return;
            // The refresh does not depend on what the intent contains.
            default:
                ((RefreshTarget) this.owner).refresh();
                return;
        }
    }
}
