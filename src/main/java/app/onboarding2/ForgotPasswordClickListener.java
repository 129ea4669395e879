/*
 * Click listener shared by several fragments. kind selects both the action and the fragment type
 * that target is cast to, so a kind paired with the wrong fragment fails with ClassCastException
 * on the first click.
 */
package app.onboarding2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessFragment;
import com.selsanex.ui.fragments.onboarding.login.LoginFragment;
import com.selsanex.ui.fragments.onboarding.nolibrarycard.NoLibraryCardFragment;
import com.selsanex.ui.fragments.settings.SettingsFragment;

import n6.NavControllerFinder2;

import app.library.support.FragmentUtilsKt;

import app.ratings.RatingBottomSheetFragment;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final Fragment target;
    public final int kind;

    public ForgotPasswordClickListener(int kind, Fragment argFragment) {
        this.kind = kind;
        this.target = argFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind)
        {
            // Kinds 0, 2 and 3 and the default all hand their fragment to
            // FragmentUtilsKt.resetFragment; only the cast differs.
            case 0:
                FragmentUtilsKt.resetFragment((ForgotPasswordFragment) this.target);
                return;
            case 1:
                ForgotPasswordSuccessFragment successFragment = (ForgotPasswordSuccessFragment) this.target;
                // The screen's args come from the value of sharedViewModel, cast to
                // ForgotPasswordSuccessFragmentArgs; only from is read.
                ForgotPasswordSuccessFragmentArgs args = (ForgotPasswordSuccessFragmentArgs) successFragment.sharedViewModel.getValue();
                NavigationTransition transition = NavigationTransition.FROM_LIBRARY_CARD;
                // The success screen pops back according to where its flow started:
                // FROM_LIBRARY_CARD pops to 2131362290, and any other origin pops to 2131362334.
                if (args.from == transition)
                {
                    NavControllerFinder2.find(successFragment).popBackStack(2131362290, false);
                }
                else
                {
                    NavControllerFinder2.find(successFragment).popBackStack(2131362334, false);
                }
                return;
            case 2:
                FragmentUtilsKt.resetFragment((LoginFragment) this.target);
                return;
            case 3:
                FragmentUtilsKt.resetFragment((NoLibraryCardFragment) this.target);
                return;
            case 4:
                ((RatingBottomSheetFragment) this.target).e0();
                return;
            // Any kind above 4 treats target as a SettingsFragment.
            default:
                FragmentUtilsKt.resetFragment((SettingsFragment) this.target);
                return;
        }
    }
}
