/*
 * Holds the borrowing screen's single navigation argument, a Presenter, and rebuilds it from a
 * Bundle. fromBundle reads the "presenter" key when it is present and otherwise falls back to
 * Presenter.MY_BORROWING. Equality, hash and text all derive from that one value.
 */
package app.borrowing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.util.BundleHelper;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

public final class BorrowingFragmentArgs implements NavArgs {

    public final Presenter presenter;

    public BorrowingFragmentArgs(Presenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    public static final BorrowingFragmentArgs fromBundle(Bundle bundle) {
        Presenter presenter;
        // The type check runs only when the key exists; it rejects a Presenter type that a Bundle
        // could not carry.
        if (BundleHelper.bundleContainsKey(bundle, "bundle", BorrowingFragmentArgs.class, "presenter")) {
            if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            presenter = (Presenter) bundle.get("presenter");
            // A key that is present but maps to null is an error, unlike a missing key, which
            // takes the default.
            if (presenter == null) {
                throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
            }
        } else {
            presenter = Presenter.MY_BORROWING;
        }
        return new BorrowingFragmentArgs(presenter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorrowingFragmentArgs)) {
            return false;
        }
        // Presenters are compared by reference, not through equals.
        return this.presenter == ((BorrowingFragmentArgs) obj).presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        return "BorrowingFragmentArgs(presenter=" + this.presenter + ")";
    }
}
