/*
 * Handles clicks in the settings web view, with clickAction choosing the behaviour. 0 opens an
 * account switcher and any other value navigates back. Which switcher is shown depends on
 * connectivity. The sheet is stored on the fragment so its selection callback can dismiss it
 * before adding the chosen card to the settings view model.
 */
package app.navigation;

import android.view.View;

import app.cards2.UserSwitchFragment;
import app.cards2.UserSwitchSheet;

import androidx.fragment.app.DialogFragment;

import com.selsanex.database.entities.LibraryCard;

import app.library.support.ConnectivityHelper;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 opens the switcher; every other value calls navigateBack.
     */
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
        switch(this.clickAction) {
            case 0:
                presenter = SettingsWebViewFragment.presenter;
                // Online and offline variants of the account switcher.
                if (ConnectivityHelper.isConnected(fragment.requireContext())) {
                    // The online switcher is kept in fragment.dialogFragment and the offline one
                    // in fragment.callbacks. Each listener dismisses the field its own sheet was
                    // stored in.
                    UserSwitchFragment sheet = new UserSwitchFragment();
                    sheet.setListener((LibraryCard card) -> {
                        // Picking the card already in use does nothing; another one closes the
                        // switcher and signs in with it.
                        if (!card.isDefault) {
                            DialogFragment dialog = fragment.dialogFragment;
                            if (dialog != null) {
                                // The field is read when a card is picked, so this closes
                                // whichever sheet is stored there at that moment.
                                dialog.dismiss();
                            }
                            fragment.getSettingsViewModel().addCard(card);
                        }
                    });
                    // Stored before show, so the field is already set when a selection arrives.
                    fragment.dialogFragment = sheet;
                    // Added to the child fragment manager with a null tag, so the sheet belongs to
                    // this fragment.
                    sheet.show(fragment.getChildFragmentManager(), null);
                } else {
                    UserSwitchSheet sheet = new UserSwitchSheet();
                    sheet.setListener((LibraryCard card) -> {
                        if (!card.isDefault) {
                            DialogFragment dialog = fragment.callbacks;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            fragment.getSettingsViewModel().addCard(card);
                        }
                    });
                    fragment.callbacks = sheet;
                    sheet.show(fragment.getChildFragmentManager(), null);
                }
                break;
            default:
                presenter = SettingsWebViewFragment.presenter;
                fragment.navigateBack();
                break;
        }

    }
}
