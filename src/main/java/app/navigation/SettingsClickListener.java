package app.navigation;

import android.view.View;

import app.cards2.UserSwitchFragment;
import app.cards2.UserSwitchSheet;

import cmac.FilterCallbackWrapper;

import app.holder.TaggedHolder;

import app.library.support.ConnectivityHelper;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int clickAction;
    public final SettingsWebViewFragment fragment;

    public SettingsClickListener(SettingsWebViewFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsWebViewFragment fragment = this.fragment;
        Presenter presenter;
        // Action 0 opens the account switcher; any other value navigates back.
        switch(this.clickAction) {
            case 0:
                presenter = SettingsWebViewFragment.presenter;
                // Online and offline variants of the account switcher.
                if (ConnectivityHelper.isConnected(fragment.requireContext())) {
                    UserSwitchFragment sheet = new UserSwitchFragment();
                    sheet.userSwitchState = new FilterCallbackWrapper(5, fragment);
                    fragment.dialogFragment = sheet;
                    sheet.k0(fragment.p(), null);
                } else {
                    UserSwitchSheet sheet = new UserSwitchSheet();
                    sheet.userSwitchState = new TaggedHolder(3, fragment);
                    fragment.callbacks = sheet;
                    sheet.k0(fragment.p(), null);
                }
                break;
            default:
                presenter = SettingsWebViewFragment.presenter;
                fragment.navigateBack();
                break;
        }

    }
}
