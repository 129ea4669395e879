/*
 * Navigation arguments of ForgotPasswordSuccessFragment: a required presenter and the transition
 * the flow came from. fromBundle validates the Bundle field by field and builds an instance, and
 * ForgotPasswordClickListener reads from to choose where to pop the back stack.
 */
package app.onboarding2;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;

import app.util.BundleHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class ForgotPasswordSuccessFragmentArgs implements NavArgs {
    /**
     * Navigation argument for ForgotPasswordSuccessFragment.
     * Description: the argument is mandatory, of type Presenter, can't be null
     */
    public final Presenter presenter;
    /**
     * Navigation argument for ForgotPasswordSuccessFragment.
     * Description: @defaultValue NavigationTransition.FROM_ONBOARDING
     */
    public final NavigationTransition from;

    public ForgotPasswordSuccessFragmentArgs(Presenter presenter, NavigationTransition from) {
        // from must be non-null; presenter is left unchecked, and fromBundle supplies a non-null
        // one.
        Intrinsics.checkNotNullParameter(from, "from");
        this.presenter = presenter;
        this.from = from;
    }

    public static ForgotPasswordSuccessFragmentArgs fromBundle(Bundle bundle) {
        NavigationTransition navigationTransition;
        Class<Presenter> cls = Presenter.class;
        // The presenter key must exist; a missing key skips to the IllegalArgumentException at the
        // end, because the argument declares no default.
        if (BundleHelper.bundleContainsKey(bundle, "bundle", ForgotPasswordSuccessFragmentArgs.class, "presenter")) {
            // Bundle.get is used only if Presenter is Parcelable or Serializable, with enums
            // counting as Serializable; otherwise UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                Presenter presenter = (Presenter) bundle.get("presenter");
                if (presenter == null) {
                    throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("from")) {
                    // The same type rule guards from, and a present key holding null throws
                    // IllegalArgumentException.
                    if (Parcelable.class.isAssignableFrom(NavigationTransition.class) || Serializable.class.isAssignableFrom(NavigationTransition.class)) {
                        navigationTransition = (NavigationTransition) bundle.get("from");
                        if (navigationTransition == null) {
                            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new UnsupportedOperationException(NavigationTransition.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    // No from key means the flow came from onboarding; for example, a Bundle with
                    // only presenter X gives (X, FROM_ONBOARDING).
                    navigationTransition = NavigationTransition.FROM_ONBOARDING;
                }
                return new ForgotPasswordSuccessFragmentArgs(presenter, navigationTransition);
            }
            throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgotPasswordSuccessFragmentArgs)) {
            return false;
        }
        ForgotPasswordSuccessFragmentArgs forgotPasswordSuccessFragmentArgs = (ForgotPasswordSuccessFragmentArgs) obj;
        // Identity comparison on both fields: equal means the very same presenter and from
        // objects.
        if (this.presenter != forgotPasswordSuccessFragmentArgs.presenter) {
            return false;
        }
        return this.from == forgotPasswordSuccessFragmentArgs.from;
    }

    @Override
    public final int hashCode() {
        // from hash plus 31 times presenter hash; for example, a from hash of 3 and a presenter
        // hash of 4 give 3 + 4 * 31 = 127.
        return this.from.hashCode() + (this.presenter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ForgotPasswordSuccessFragmentArgs(presenter=" + this.presenter + ", from=" + this.from + ")";
    }
}
