/*
 * Holds the one required Presenter navigation argument for the checkout fragment and rebuilds it
 * from a Bundle. fromBundle checks three things in order and throws on the first that fails: the
 * helper must find the "presenter" key, Presenter must be Parcelable or Serializable, and the
 * stored value must be non-null. Equality and hashing depend on the presenter alone.
 */
package app.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.BundleHelper;
import androidx.datastore.preferences.protobuf.X_2;
import androidx.navigation.NavArgs;
import com.selsanex.helpers.Presenter;

import java.io.Serializable;

public final class CheckoutFragmentArgs implements NavArgs {
    public final Presenter presenter;

    public CheckoutFragmentArgs(Presenter presenter) {
        this.presenter = presenter;
    }

    public static final CheckoutFragmentArgs fromBundle(Bundle bundle) {
        Presenter presenter;
        if (!BundleHelper.bundleContainsKey(bundle, "bundle", CheckoutFragmentArgs.class, "presenter")) {
            throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
            throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // Bundle.get returns Object, so the value is cast here. A key that is present but
            // mapped to null reaches the null check below rather than the missing-key error.
            presenter = (Presenter) bundle.get("presenter");
            if (presenter == null) {
                throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
            }
            return new CheckoutFragmentArgs(presenter);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckoutFragmentArgs)) {
            return false;
        }
        // The presenters are compared by reference with ==, not with equals().
        return this.presenter == ((CheckoutFragmentArgs) object).presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        return X_2.o(new StringBuilder("CheckoutFragmentArgs(presenter="), this.presenter, ")");
    }
}
