/*
 * Holds the three navigation arguments of the RFID checkout error screen and rebuilds them from a
 * Bundle. fromBundle nests its checks so that the success path builds the object and each failure
 * throws on the way out. presenter must be non-null, and the errorType and errorDetails keys must
 * exist, though their values may be null. equals, hashCode and toString give value semantics over
 * all three fields.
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

public final class RFIDCheckoutErrorFragmentArgs implements NavArgs {

    public final String errorDetails;

    public final Presenter presenter;

    public final String errorType;

    /**
     * No argument is checked here; fromBundle is where presenter is required to be non-null.
     */
    public RFIDCheckoutErrorFragmentArgs(Presenter presenter, String errorType, String errorDetails) {
        this.presenter = presenter;
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    public static final RFIDCheckoutErrorFragmentArgs fromBundle(Bundle bundle) {
        String string;
        if (!BundleHelper.bundleContainsKey(bundle, "bundle", RFIDCheckoutErrorFragmentArgs.class, "presenter")) {
            throw new IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue");
        }
        // If Presenter is neither Parcelable nor Serializable, control skips this block and
        // reaches the final UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Presenter.class) || Serializable.class.isAssignableFrom(Presenter.class)) {
            Presenter presenter = (Presenter) bundle.get("presenter");
            if (presenter != null) {
                String string2 = null;
                // A present key holding null reads as null; only a missing key throws.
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
                return new RFIDCheckoutErrorFragmentArgs(presenter, string, string2);
            }
            // Reached when the presenter key exists but holds null.
            throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RFIDCheckoutErrorFragmentArgs)) {
            return false;
        }
        RFIDCheckoutErrorFragmentArgs rFIDCheckoutErrorFragmentArgs = (RFIDCheckoutErrorFragmentArgs) obj;
        // presenter is compared by reference, while the strings use null-tolerant equality.
        if (this.presenter != rFIDCheckoutErrorFragmentArgs.presenter || !Intrinsics.areEqual(this.errorType, rFIDCheckoutErrorFragmentArgs.errorType) || !Intrinsics.areEqual(this.errorDetails, rFIDCheckoutErrorFragmentArgs.errorDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields combine as ((presenter*31 + errorType)*31 + errorDetails), with 0 for a null
        // string. For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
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
        StringBuilder p = new StringBuilder("RFIDCheckoutErrorFragmentArgs(presenter=");
        p.append((Object) this.presenter);
        p.append(", errorType=");
        p.append(this.errorType);
        p.append(", errorDetails=");
        return X_2.o(p, this.errorDetails, ")");
    }
}
