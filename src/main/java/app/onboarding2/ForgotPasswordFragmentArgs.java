/*
 * Holds the navigation arguments of ForgotPasswordFragment, a required presenter and an origin
 * transition, and rebuilds them from a Bundle in fromBundle. Parsing checks the presenter key
 * first, then reads from or falls back to FROM_ONBOARDING.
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

public final class ForgotPasswordFragmentArgs implements NavArgs {

    /**
     * Navigation argument for ForgotPasswordFragment.
     * Description: the argument is mandatory, of type Presenter, can't be null
     */
    public final Presenter presenter;
    /**
     * Navigation argument for ForgotPasswordFragment.
     * Description: @defaultValue NavigationTransition.FROM_ONBOARDING
     */
    public final NavigationTransition from;

    /**
     * Only from is null-checked here; fromBundle rejects a null presenter before it reaches this
     * constructor.
     */
    public ForgotPasswordFragmentArgs(Presenter presenter, NavigationTransition from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.presenter = presenter;
        this.from = from;
    }

    public static ForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
        NavigationTransition navigationTransition;
        Class<Presenter> cls = Presenter.class;
        // If BundleHelper.bundleContainsKey does not report the presenter key, parsing ends in the
        // IllegalArgumentException at the bottom, since presenter has no default.
        if (BundleHelper.bundleContainsKey(bundle, "bundle", ForgotPasswordFragmentArgs.class, "presenter")) {
            // The value is read from the Bundle only if Presenter is Parcelable or Serializable,
            // which every enum is; otherwise UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                Presenter presenter = (Presenter) bundle.get("presenter");
                if (presenter == null) {
                    throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("from")) {
                    if (Parcelable.class.isAssignableFrom(NavigationTransition.class) || Serializable.class.isAssignableFrom(NavigationTransition.class)) {
                        navigationTransition = (NavigationTransition) bundle.get("from");
                        if (navigationTransition == null) {
                            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new UnsupportedOperationException(NavigationTransition.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    // from is optional: when its key is absent it defaults to FROM_ONBOARDING, but
                    // a key present with a null value throws. For example, a Bundle holding only
                    // presenter X yields (X, FROM_ONBOARDING).
                    navigationTransition = NavigationTransition.FROM_ONBOARDING;
                }
                return new ForgotPasswordFragmentArgs(presenter, navigationTransition);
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
        if (!(obj instanceof ForgotPasswordFragmentArgs)) {
            return false;
        }
        ForgotPasswordFragmentArgs forgotPasswordFragmentArgs = (ForgotPasswordFragmentArgs) obj;
        // Both fields are compared with ==, so equality means the same instances, not merely equal
        // ones.
        if (this.presenter != forgotPasswordFragmentArgs.presenter) {
            return false;
        }
        return this.from == forgotPasswordFragmentArgs.from;
    }

    @Override
    public final int hashCode() {
        // For example, presenter hash 2 and from hash 5 give 5 + 2 * 31 = 67; large hashes wrap
        // around on int overflow.
        return this.from.hashCode() + (this.presenter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ForgotPasswordFragmentArgs(presenter=" + this.presenter + ", from=" + this.from + ")";
    }
}
