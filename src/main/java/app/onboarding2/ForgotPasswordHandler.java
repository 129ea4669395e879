/*
 * One-argument callback for a ForgotPasswordFragment whose kind picks the job: show a dialog for a
 * DialogMessage, react to a ForgotPasswordState, or submit the barcode text from the input field
 * to the view model's retrieveAccountDetails. Every branch returns Unit.
 */
package app.onboarding2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;


import app.dialog.DialogMessage;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.TextInputScreenBinding;

import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment;

import kotlin.Unit;

public final class ForgotPasswordHandler implements Function1 {

    public final ForgotPasswordFragment fragment;
    public final int kind;

    public ForgotPasswordHandler(ForgotPasswordFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind)
        {
            case 0:
                DialogMessage message = (DialogMessage) arg0;
                Context requireContext = this.fragment.requireContext();
                // A null message stops here with an exception before any dialog is shown.
                Intrinsics.checkNotNull(message);
                ConnectivityHelper.showMessageDialog(requireContext, message);
                return Unit.INSTANCE;
            case 1:
                // SUCCESS is the enum's only constant; the default branch throws
                // NoWhenBranchMatchedException, and a null argument throws NullPointerException in
                // the switch itself.
                switch ((ForgotPasswordState) arg0)
                {
                    case SUCCESS:
                        ForgotPasswordFragment fragment = this.fragment;
                        // The success args carry this fragment's own from value onward, with
                        // Presenter.FORGOT_PASSWORD as the presenter, before being handed to
                        // FragmentUtilsKt.applyFragmentTag.
                        ForgotPasswordSuccessArgs forgotPasswordSuccessAction = new ForgotPasswordSuccessArgs(Presenter.FORGOT_PASSWORD, fragment.getArgs().from);

                        FragmentUtilsKt.applyFragmentTag(fragment, forgotPasswordSuccessAction);
                        return Unit.INSTANCE;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                ForgotPasswordFragment fragment3 = this.fragment;
                SearchViewModel viewModel = fragment3.getViewModel();
                TextInputScreenBinding binding = fragment3.binding;
                // Reading the input before binding is set throws
                // UninitializedPropertyAccessException, because
                // Intrinsics.throwUninitializedPropertyAccessException always throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Leading and trailing whitespace is trimmed, so "  12345 " is sent as "12345"; a
                // null text becomes the string "null" through String.valueOf.
                String barcode = StringsKt.trim(String.valueOf(binding.inputField.getText())).toString();
                viewModel.retrieveAccountDetails(barcode);
                return Unit.INSTANCE;
        }
    }
}
