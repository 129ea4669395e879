/*
 * Two-argument callback taking a String and a Bundle. In every case it dismisses the login
 * fragment when the bundle's isDismissed flag is true, then returns Unit. caseId tells instances
 * apart, but all four branches behave the same and the String argument is not consulted.
 */
package login;

import android.os.Bundle;

import kotlin.Unit;

import com.selsanex.ui.fragments.onboarding.login.LoginFragment;

import kotlin.jvm.functions.Function2;

public final class LoginBundleListener implements Function2 {
    public final int caseId;
    public final LoginFragment fragment;

    public LoginBundleListener(LoginFragment loginFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (this.caseId) {
            case 0:
                // getBoolean yields false when isDismissed is absent, so a bundle without that key
                // leaves the fragment open; the bundle itself must be non-null.
                if (bundle.getBoolean("isDismissed")) {
                    this.fragment.dismiss();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                if (bundle.getBoolean("isDismissed")) {
                    this.fragment.dismiss();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                if (bundle.getBoolean("isDismissed")) {
                    this.fragment.dismiss();
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                if (bundle.getBoolean("isDismissed")) {
                    this.fragment.dismiss();
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
