/*
 * Holds the three navigation arguments of the checkout error screen and rebuilds them from a
 * Bundle. fromBundle requires a non-null presenter and requires the errorType and errorDetails
 * keys to exist, though their values may be null. equals, hashCode and toString give the object
 * value semantics over all three fields.
 */
package app.checkout.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.X_2;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import app.util.BundleHelper;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutErrorFragmentArgs implements NavArgs {

    public final String errorDetails;

    public final Presenter presenter;

    public final String errorType;

    /**
     * Only presenter is checked for null here; errorType and errorDetails may be null, which
     * matches what fromBundle can read.
     */
    public CheckoutErrorFragmentArgs(Presenter presenter, String errorType, String errorDetails) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    public static final CheckoutErrorFragmentArgs fromBundle(Bundle bundle) {
        String string;
        // The checks run in a fixed order: presenter key present, then the Presenter type, then a
        // non-null presenter value, then the two string keys. The first check that fails decides
        // which exception the caller sees.
        if (!BundleHelper.bundleContainsKey(bundle, "bundle", CheckoutErrorFragmentArgs.class, "presenter")) {
            throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
        }
        // This tests the Presenter class itself, not the stored value, so it passes or fails the
        // same way for every bundle.
        if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
            throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        Presenter presenter = (Presenter) bundle.get("presenter");
        if (presenter == null) {
            throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
        }
        String string2 = null;
        // A key that is present with a null value yields null rather than an exception; only a
        // missing key throws.
        if (bundle.containsKey("errorType")) {
            string = bundle.getString("errorType");
        } else {
            throw new IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("errorDetails")) {
            string2 = bundle.getString("errorDetails");
        } else {
            throw new IllegalArgumentException("Required argument \"errorDetails\" is missing and does not have an android:defaultValue");
        }
        return new CheckoutErrorFragmentArgs(presenter, string, string2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutErrorFragmentArgs)) {
            return false;
        }
        CheckoutErrorFragmentArgs checkoutErrorFragmentArgs = (CheckoutErrorFragmentArgs) obj;
        // presenter is compared by reference, while the strings use null-tolerant equality, so two
        // null errorDetails count as equal.
        if (this.presenter != checkoutErrorFragmentArgs.presenter || !Intrinsics.areEqual(this.errorType, checkoutErrorFragmentArgs.errorType) || !Intrinsics.areEqual(this.errorDetails, checkoutErrorFragmentArgs.errorDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields combine as ((presenter*31 + errorType)*31 + errorDetails), with 0 for a null
        // string. For example, hashes 1, 2 and null give (31+2)*31+0 = 1023.
        int hashCode = this.presenter.hashCode() * 31;
        String str = this.errorType;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.errorDetails;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("CheckoutErrorFragmentArgs(presenter=");
        p.append((Object) this.presenter);
        p.append(", errorType=");
        p.append(this.errorType);
        p.append(", errorDetails=");
        return X_2.o(p, this.errorDetails, ")");
    }

}
