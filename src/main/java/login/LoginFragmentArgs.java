/*
 * Navigation arguments for the login fragment: a required presenter and an origin transition that
 * defaults to FROM_ONBOARDING. fromBundle validates the bundle before building an instance. It
 * throws if presenter is missing or null, or if from is present but null. equals, hashCode and
 * toString all use the same two fields.
 */
package login;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;

import app.util.BundleHelper;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class LoginFragmentArgs implements NavArgs {
    public final Presenter presenter;
    public final NavigationTransition from;

    public LoginFragmentArgs(Presenter presenter, NavigationTransition navigationTransfrom) {
        Intrinsics.checkNotNullParameter(navigationTransfrom, "from");
        this.presenter = presenter;
        this.from = navigationTransfrom;
    }

    public static final LoginFragmentArgs fromBundle(Bundle bundle) {
        // A missing presenter key is fatal because presenter has no default, unlike from below.
        if (!BundleHelper.bundleContainsKey(bundle, "bundle", LoginFragmentArgs.class, "presenter")) {
            throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
        }
        // Presenter is an enum (PresenterMappings uses values() and ordinal()), so it is
        // Serializable and this check passes.
        if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
            throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Presenter presenter = (Presenter) bundle.get("presenter");
        if (presenter == null) {
            throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
        }
        NavigationTransition navigationTransition;
        // An absent from key falls back to FROM_ONBOARDING, but a key present with a null value
        // still throws.
        if (bundle.containsKey("from")) {
            if (!Parcelable.class.isAssignableFrom(NavigationTransition.class) && !Serializable.class.isAssignableFrom(NavigationTransition.class)) {
                throw new UnsupportedOperationException(NavigationTransition.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            navigationTransition = (NavigationTransition) bundle.get("from");
            if (navigationTransition == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
        } else {
            navigationTransition = NavigationTransition.FROM_ONBOARDING;
        }
        return new LoginFragmentArgs(presenter, navigationTransition);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginFragmentArgs)) {
            return false;
        }
        LoginFragmentArgs loginFragmentArgs = (LoginFragmentArgs) obj;
        // Fields are compared by reference, which for enum constants such as Presenter's matches
        // value equality.
        return this.presenter == loginFragmentArgs.presenter && this.from == loginFragmentArgs.from;
    }

    public final int hashCode() {
        // Combines from's hash with presenter's hash times 31, so both must be non-null;
        // fromBundle guarantees that for presenter.
        return this.from.hashCode() + (this.presenter.hashCode() * 31);
    }

    public final String toString() {
        return "LoginFragmentArgs(presenter=" + this.presenter + ", from=" + this.from + ")";
    }
}
