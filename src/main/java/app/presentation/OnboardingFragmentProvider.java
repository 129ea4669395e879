/*
 * Returns, on each call, either a view-model piece from the fragment's host activity or the
 * fragment itself, picked by kind. The zero passed to Lambda is its arity, which matches
 * Function0's no-argument invoke.
 */
package app.presentation;

import com.selsanex.ui.activities.onboarding.OnboardingFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OnboardingFragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final OnboardingFragment fragment;

    public OnboardingFragmentProvider(OnboardingFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 read the activity's view-model store, creation extras and factory. Any other kind returns the fragment
        // itself.
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kinds 0 to 2 only work while it is attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
