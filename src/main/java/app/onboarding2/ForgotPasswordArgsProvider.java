/*
 * Zero-argument supplier for a ForgotPasswordFragment whose kind picks the value returned. The
 * choices are the host activity's ViewModelStore, its default creation extras or default factory,
 * the fragment's arguments Bundle, or the fragment itself.
 */
package app.onboarding2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordArgsProvider extends Lambda implements Function0 {

    public final int kind;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordArgsProvider(ForgotPasswordFragment forgotPasswordFragment, int i) {
        // The arity of 0 matches Function0.
        super(0);
        this.kind = i;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind)
        {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                Fragment arguments = this.fragment;
                Bundle bundle = arguments.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // Arguments are required here: a fragment created without a Bundle fails with
                // IllegalStateException rather than returning null.
                throw new IllegalStateException("Fragment " + arguments + " has null arguments");
            default:
                // Every kind other than 0 to 3, such as 4, returns the fragment.
                return this.fragment;
        }
    }
}
