/*
 * Navigation directions for the RFID checkout error destination, carrying the presenter plus two
 * nullable strings, errorType and errorDetails. CheckoutErrorRunnable step 3 builds it with
 * DEACTIVATE_SECURITY and the current scan status text. Equality and hashing cover all three
 * fields, with null strings allowed.
 */
package app.checkout2;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import androidx.datastore.preferences.protobuf.X_2;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;

import java.io.Serializable;

public final class ToRfidCheckoutErrorAction implements NavDirections {

    /**
     * Either string may be null; getArguments stores it unchanged, and hashCode counts a null as
     * 0.
     */
    public final String errorType;
    public final String errorDetails;
    public final Presenter presenter;

    @Override
    public final int getActionId() {
        return R.id.go_to_rfid_checkout_error;
    }

    public ToRfidCheckoutErrorAction(Presenter presenter, String errorType, String errorDetails) {
        this.presenter = presenter;
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Presenter presenter = this.presenter;
        // Parcelable is tried first, then Serializable; if neither applies, getArguments throws
        // UnsupportedOperationException before any string is added.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
        } else {
            if (!Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("presenter", presenter);
        }
        // Both strings are put even when null, so both keys always exist in the returned bundle.
        bundle.putString("errorType", errorType);
        bundle.putString("errorDetails", errorDetails);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToRfidCheckoutErrorAction)) {
            return false;
        }
        ToRfidCheckoutErrorAction toRfidCheckoutErrorAction = (ToRfidCheckoutErrorAction) obj;
        // The presenter is compared by identity and the strings through Intrinsics.areEqual, which
        // treats two nulls as equal.
        return presenter == toRfidCheckoutErrorAction.presenter &&
                kotlin.jvm.internal.Intrinsics.areEqual(errorType, toRfidCheckoutErrorAction.errorType) &&
                kotlin.jvm.internal.Intrinsics.areEqual(errorDetails, toRfidCheckoutErrorAction.errorDetails);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier combination. With presenter hash p and both strings null, the
        // result is (p*31+0)*31+0 = 961p; a non-null errorDetails adds its own hash on top.
        int hashCode = ((presenter.hashCode() * 31) +
                (errorType == null ? 0 : errorType.hashCode())) * 31;
        String str = errorDetails;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ToRfidCheckoutErrorFragment(presenter=");
        builder.append(presenter);
        builder.append(", errorType=");
        builder.append(errorType);
        builder.append(", errorDetails=");
        return X_2.o(builder, errorDetails, ")");
    }
}
