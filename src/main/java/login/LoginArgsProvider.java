/*
 * Zero-argument function bound to a login fragment whose caseId, fixed at construction, selects
 * what invoke returns. The choices are the host activity's view-model store, its default creation
 * extras or its default factory, the fragment's arguments, or the fragment itself.
 */
package login;

import android.os.Bundle;

import com.selsanex.ui.fragments.onboarding.login.LoginFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoginArgsProvider extends Lambda implements Function0 {
    public final int caseId;
    public final LoginFragment fragment;

    public LoginArgsProvider(LoginFragment loginFragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                Bundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // Case 3 requires arguments; a fragment created without them fails here instead of
                // returning null.
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            // Any caseId other than 0 to 3 returns the fragment itself.
            default:
                return this.fragment;
        }
    }
}
