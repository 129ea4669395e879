/*
 * Navigation arguments for the RFID checkout fragment, holding one non-null Presenter. fromBundle
 * reads it from a Bundle and falls back to Presenter.HOME when the key check for presenter fails.
 * Equality, hashing and toString depend on that value alone.
 */
package app.checkout2;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import app.util.BundleHelper;

import androidx.navigation.NavArgs;

public final class RfidCheckoutFragmentArgs implements NavArgs {

    public final Presenter presenter;

    public RfidCheckoutFragmentArgs(Presenter presenter) {
        // The constructor rejects null, so every instance has a presenter and hashCode never meets
        // a null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    public static final RfidCheckoutFragmentArgs fromBundle(Bundle bundle) {
        Presenter presenter;
        if (BundleHelper.bundleContainsKey(bundle, "bundle", RfidCheckoutFragmentArgs.class, "presenter")) {
            // Before reading, Presenter must implement Parcelable or Serializable, or fromBundle
            // throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(Presenter.class)) {
                if (!Serializable.class.isAssignableFrom(Presenter.class)) {
                    throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            presenter = (Presenter) bundle.get("presenter");
            // A key that is present with a null value is an error, not a fallback to HOME.
            if (presenter == null) {
                throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
            }
        } else {
            presenter = Presenter.HOME;
        }
        return new RfidCheckoutFragmentArgs(presenter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RfidCheckoutFragmentArgs)) {
            return false;
        }
        // Presenters are compared by identity with ==, not through equals.
        return presenter == ((RfidCheckoutFragmentArgs) obj).presenter;
    }

    @Override
    public final int hashCode() {
        return presenter.hashCode();
    }

    @Override
    public final String toString() {
        return "RFIDCheckoutFragmentArgs(presenter=" + presenter + ")";
    }
}
