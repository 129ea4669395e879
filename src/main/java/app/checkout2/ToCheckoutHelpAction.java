/*
 * Navigation directions for the checkout help destination. The action id is
 * R.id.go_to_checkout_help, and the argument bundle carries the presenter. Equality and hashing
 * depend only on the presenter, which equals compares by identity.
 */
package app.checkout2;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;

import java.io.Serializable;

public final class ToCheckoutHelpAction implements NavDirections {

    public final Presenter presenter;

    @Override
    public final int getActionId() {
        return R.id.go_to_checkout_help;
    }

    public ToCheckoutHelpAction(Presenter presenter) {
        // The presenter is not checked for null here; the call site in RfidCheckoutClickHandler
        // checks it before constructing.
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Presenter presenter = this.presenter;
        // The presenter is stored as Parcelable when Presenter implements it, otherwise as
        // Serializable. If it implements neither, building the arguments throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
        } else {
            if (!Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("presenter", presenter);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCheckoutHelpAction)) {
            return false;
        }
        return presenter == ((ToCheckoutHelpAction) obj).presenter;
    }

    @Override
    public final int hashCode() {
        return presenter.hashCode();
    }

    @Override
    public final String toString() {
        return "ToCheckoutHelpFragment(presenter=" + presenter + ")";
    }
}
