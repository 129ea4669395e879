/*
 * Navigation arguments for MembersFragment, holding a non-null presenter and navigatedFrom.
 * fromBundle reads each value from a Bundle by key, uses a default when the key is absent and
 * rejects a key that is present with a null value; equals, hashCode and toString work on the two
 * fields.
 */
package app.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.BundleHelper;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom;

import java.io.Serializable;

public final class MembersFragmentArgs implements NavArgs {
    public final Presenter presenter;
    public final NavigateFrom navigatedFrom;

    public MembersFragmentArgs(Presenter presenter, NavigateFrom navigatedFrom) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(navigatedFrom, "navigatedFrom");
        this.presenter = presenter;
        this.navigatedFrom = navigatedFrom;
    }

    /**
     * Each argument is filled independently, so a bundle with only one key still yields complete
     * args; an empty bundle gives presenter SETTINGS and navigatedFrom ONBOARDING.
     */
    public static final MembersFragmentArgs fromBundle(Bundle bundle) {
        Presenter presenter;

        // Whether presenter is present is decided through BundleHelper, while navigatedFrom below
        // is checked with bundle.containsKey directly.
        if (BundleHelper.bundleContainsKey(bundle, "bundle", MembersFragmentArgs.class, "presenter")) {
            // Guards the later cast: the stored type must be Parcelable or Serializable, otherwise
            // UnsupportedOperationException is thrown.
            if (!Parcelable.class.isAssignableFrom(Presenter.class) &&
                    !Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(
                        Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
                );
            }
            Object object = bundle.get("presenter");
            // A key that is present with a null value is an error, not a reason to fall back to
            // the default.
            if (object == null) {
                throw new IllegalArgumentException(
                        "Argument \"presenter\" is marked as non-null but was passed a null value."
                );
            }
            presenter = (Presenter) object;
        } else {
            presenter = Presenter.SETTINGS;
        }

        NavigateFrom navigatedFrom;
        if (bundle.containsKey("navigatedFrom")) {
            if (!Parcelable.class.isAssignableFrom(NavigateFrom.class) &&
                    !Serializable.class.isAssignableFrom(NavigateFrom.class)) {
                throw new UnsupportedOperationException(
                        NavigateFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
                );
            }
            Object object = bundle.get("navigatedFrom");
            if (object == null) {
                throw new IllegalArgumentException(
                        "Argument \"navigatedFrom\" is marked as non-null but was passed a null value."
                );
            }
            navigatedFrom = (NavigateFrom) object;
        } else {
            navigatedFrom = NavigateFrom.ONBOARDING;
        }

        return new MembersFragmentArgs(presenter, navigatedFrom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MembersFragmentArgs)) return false;
        MembersFragmentArgs otherArgs = (MembersFragmentArgs) other;
        // Both fields are compared by reference, not with equals.
        if (presenter != otherArgs.presenter) return false;
        return navigatedFrom == otherArgs.navigatedFrom;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * presenter hash + navigatedFrom hash; neither field can
        // be null because the constructor checks both.
        int result = presenter.hashCode();
        result = 31 * result + navigatedFrom.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MembersFragmentArgs(presenter=" + presenter + ", navigatedFrom=" + navigatedFrom + ")";
    }
}
