/*
 * Handles a fragment result for OnboardingFragment. It casts the key to String and the payload to
 * Bundle, reads the isDismissed flag through BundleHelper, and calls the fragment's O() only when
 * that flag is true.
 */
package app.presentation;

import android.os.Bundle;

import app.util.BundleHelper;

import com.selsanex.ui.activities.onboarding.OnboardingFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OnboardingResultListener implements Function2 {
    public final int kind;
    public final OnboardingFragment fragment;

    public OnboardingResultListener(OnboardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object bundle) {
        int kind = this.kind;
        String key = (String) requestKey;
        Bundle result = (Bundle) bundle;
        switch (kind) {
            case 0: {
                // A false flag leaves the fragment untouched; the callback returns Unit either
                // way.
                if (BundleHelper.getBundleBoolean(key, "<unused var>", result, "bundle", "isDismissed")) {
                    this.fragment.O();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (BundleHelper.getBundleBoolean(key, "<unused var>", result, "bundle", "isDismissed")) {
                    this.fragment.O();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
