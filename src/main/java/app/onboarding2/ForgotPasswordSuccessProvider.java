/*
 * Zero-argument supplier for a ForgotPasswordSuccessFragment: kind 0 returns its arguments Bundle,
 * and any other kind returns the fragment itself.
 */
package app.onboarding2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordSuccessProvider extends Lambda implements Function0 {

    public final int kind;
    public final ForgotPasswordSuccessFragment fragment;

    public ForgotPasswordSuccessProvider(ForgotPasswordSuccessFragment forgotPasswordSuccessFragment, int i) {
        // super(0) declares the lambda's arity as zero, matching Function0.
        super(0);
        this.kind = i;
        this.fragment = forgotPasswordSuccessFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind)
        {
            case 0:
                Fragment arguments = this.fragment;
                Bundle bundle = arguments.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // A fragment without arguments makes kind 0 throw IllegalStateException naming the
                // fragment, instead of returning null.
                throw new IllegalStateException("Fragment " + arguments + " has null arguments");
            default:
                // Kinds 1, 2 and beyond all land here.
                ForgotPasswordSuccessFragment fragment1 = this.fragment;
                return fragment1;
        }
    }
}
