/*
 * Handles two clicks on WebViewFragment: kind 0 runs the fragment's back handling, and any other
 * kind opens a user switch picker. When the device is connected it shows a UserSwitchFragment kept
 * in the fragment's dialogFragment field; otherwise it shows a UserSwitchSheet kept in webSession.
 */
package app.webview;

import android.view.View;

import app.cards2.UserSwitchFragment;
import app.cards2.UserSwitchSheet;
import app.holder.TaggedHolder;
import app.library.support.ConnectivityHelper;
import cmac.FilterCallbackWrapper;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

public final class WebViewClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;
    public final int kind;

    public WebViewClickListener(WebViewFragment webViewFragment, int i) {
        this.kind = i;
        this.fragment = webViewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.handleBack();
                return;
            default:
                WebViewFragment webViewFragment = this.fragment;
                // Connectivity is checked at click time, so the same button can open either
                // picker.
                if (ConnectivityHelper.isConnected(webViewFragment.requireContext())) {
                    UserSwitchFragment dialogFragment = new UserSwitchFragment();
                    // The picker gets a state holder tied to this fragment before show is called.
                    dialogFragment.userSwitchState = new TaggedHolder(19, webViewFragment);
                    webViewFragment.dialogFragment = dialogFragment;
                    // Shown through the parent fragment manager with no tag.
                    dialogFragment.show(webViewFragment.getParentFragmentManager(), (String) null);
                    return;
                }
                UserSwitchSheet userSwitchSheet = new UserSwitchSheet();
                userSwitchSheet.userSwitchState = new FilterCallbackWrapper(19, webViewFragment);
                webViewFragment.webSession = userSwitchSheet;
                userSwitchSheet.show(webViewFragment.getParentFragmentManager(), (String) null);
                return;
        }
    }
}
