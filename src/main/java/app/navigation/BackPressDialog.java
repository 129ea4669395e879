/*
 * Overrides back-press handling with a per-screen action chosen by dialogType, which is fixed at
 * construction together with the owning fragment. Type 0 sends the settings web view back. Type 1
 * either asks the user to confirm leaving a checkout that has items or resets the checkout
 * fragment. Type 2 hands TRUE to the finish fragment's finish and close events. Any other value
 * pops the feedback success screen's navigation back stack. The owner is cast to the class its
 * type expects, so a mismatched pair throws ClassCastException on back press.
 */
package app.navigation;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import app.actions.DialogAction;

import app.checkout.CheckoutFinishFragment;
import app.checkout.CheckoutLeaveListener;
import app.checkout2.CheckoutViewModel;


import app.config.CountBucket;
import kotlin.Pair;
import app.dialog.DialogMessage;
import app.routing.NavControllerFinder2;
import app.checkout.CheckoutScannerViewModel;
import app.strings2.CheckoutStringKey;
import app.strings2.ProfileStrings;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.F_2;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;

import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;
import app.library.support.StringFormatter;

public final class BackPressDialog extends Dialog {
    /**
     * Selects the branch in onBackPressed. Only 0, 1 and 2 have their own branches; every other
     * value takes the default branch.
     */
    public final int dialogType;
    public final Fragment owner;

    public BackPressDialog(Fragment owner, Context context, int dialogType) {
        super(context, 2132082705);
        this.dialogType = dialogType;
        this.owner = owner;
    }

    /**
     * Constructor for the settings web view. It fixes dialogType at 0 and passes Dialog a
     * different theme resource from the general constructor.
     */
    public BackPressDialog(SettingsWebViewFragment owner, Context context) {
        super(context, 2132082706);
        this.dialogType = 0;
        this.owner = owner;
    }

    @Override
    public final void onBackPressed() {
        Fragment owner = this.owner;
        switch(this.dialogType) {
            case 0: {
                Presenter presenter = SettingsWebViewFragment.presenter;
                ((SettingsWebViewFragment) owner).navigateBack();
                break;
            }
            case 1: {
                CheckoutFragment fragment = (CheckoutFragment) owner;
                // Ask for confirmation only while items are still being checked out.
                if (fragment.getCheckoutViewModel().getCheckoutCount() > 0) {
                    Context context = fragment.requireContext();
                    CheckoutViewModel checkoutViewModel = fragment.getCheckoutViewModel();
                    // The message has two paragraphs: a count sentence that depends on the
                    // checkout count, then a fixed secondary sentence.
                    String[] parts = new String[2];
                    String title = checkoutViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_LEAVE_TITLE.getKey());
                    // Pairs the ONE count bucket with the singular key and OTHER with the plural
                    // key, so formatPlural can choose the wording from the count it receives.
                    Pair[] plurals = new Pair[2];
                    CountBucket one = CountBucket.ONE;
                    String oneKey = CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_ONE.getKey();
                    plurals[0] = new Pair(one, oneKey);
                    CountBucket other = CountBucket.OTHER;
                    String manyKey = CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_MANY.getKey();
                    plurals[1] = new Pair(other, manyKey);
                    // The last map gives the formatted string a value for its nonBreakingSpace
                    // placeholder.
                    parts[0] = StringFormatter.formatPlural(checkoutViewModel, MapsKt.mapOf(plurals), checkoutViewModel.getCheckoutCount(), MapsKt.mapOf(new Pair("nonBreakingSpace", " \u00a0 ")));
                    parts[1] = checkoutViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_SECONDARY.getKey());
                    // A limit of -1 joins every element, so both paragraphs always appear,
                    // separated by a blank line, with no prefix or postfix.
                    String message = CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(parts), "\n\n", "", "", -1, "...", null);
                    String finishText = checkoutViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_FINISH_TEXT.getKey());
                    String cancelText = checkoutViewModel.getStringForKey(ProfileStrings.CANCEL.getKey());
                    // Shows finish and cancel choices. CheckoutLeaveListener and DialogAction
                    // receive the fragment and fixed codes, and they decide what each choice does.
                    ConnectivityHelper.showConfirmation(context, new DialogMessage(title, message, finishText, cancelText, 16), null, new CheckoutLeaveListener(fragment, 13), new DialogAction(4));
                } else {
                    // With a count of zero there is nothing to confirm, so the checkout fragment
                    // is reset at once.
                    FragmentUtilsKt.resetFragment(fragment);
                }
                break;
            }
            case 2: {
                CheckoutFinishFragment finishFragment = (CheckoutFinishFragment) owner;
                finishFragment.f0(false, false);
                // The checkout view model's finishEvent receives TRUE first, then the scanner view
                // model's closeEvent receives the same value.
                F_2 finishEvent = ((CheckoutViewModel) finishFragment.checkoutViewModel.getValue()).finishEvent;
                Boolean finished = Boolean.TRUE;
                finishEvent.j(finished);
                ((CheckoutScannerViewModel) finishFragment.scannerViewModel.getValue()).closeEvent.j(finished);
                break;
            }
            default: {
                FeedbackInputSuccessFragment fragment = (FeedbackInputSuccessFragment) owner;
                // getClass throws NullPointerException if the owner is null, before navigation is
                // attempted.
                fragment.getClass();
                // Pops the back stack to a fixed destination id, passing false as the second
                // argument.
                NavControllerFinder2.navControllerOf(fragment).popBackStack(2131362635, false);
            }
        }

    }
}
