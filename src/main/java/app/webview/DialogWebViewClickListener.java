/*
 * Handles two clicks on DialogWebViewFragment: kind 0 navigates back, and any other kind opens a
 * user switch picker. When the device is connected it shows a UserSwitchFragment and keeps it in
 * the fragment's parentDialog; otherwise it shows a UserSwitchSheet and keeps it in loadingDialog.
 */
package app.webview;

import android.view.View;

import app.cards2.UserSwitchFragment;
import app.cards2.UserSwitchSheet;
import app.holder.TaggedHolder;
import app.library.support.ConnectivityHelper;
import cmac.FilterCallbackWrapper;

import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment;

public final class DialogWebViewClickListener implements View.OnClickListener {
    public final DialogWebViewFragment fragment;
    public final int kind;

    public DialogWebViewClickListener(DialogWebViewFragment dialogWebViewFragment, int i) {
        this.kind = i;
        this.fragment = dialogWebViewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.navigateBack();
                return;
            default:
                DialogWebViewFragment dialogWebViewFragment = this.fragment;
                // Connectivity is checked at click time, so the same button can open either
                // picker.
                if (ConnectivityHelper.isConnected(dialogWebViewFragment.requireContext())) {
                    UserSwitchFragment dialogFragment = new UserSwitchFragment();
                    // The picker gets a state holder tied to this fragment before show is called.
                    dialogFragment.userSwitchState = new TaggedHolder(18, dialogWebViewFragment);
                    dialogWebViewFragment.parentDialog = dialogFragment;
                    // Shown through the parent fragment manager with no tag.
                    dialogFragment.show(dialogWebViewFragment.getParentFragmentManager(), (String) null);
                    return;
                }
                UserSwitchSheet userSwitchSheet = new UserSwitchSheet();
                userSwitchSheet.userSwitchState = new FilterCallbackWrapper(18, dialogWebViewFragment);
                dialogWebViewFragment.loadingDialog = userSwitchSheet;
                userSwitchSheet.show(dialogWebViewFragment.getParentFragmentManager(), (String) null);
                return;
        }
    }
}
