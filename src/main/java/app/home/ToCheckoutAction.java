/*
 * Describes a navigation action that carries one Presenter. getArguments packs it into a Bundle
 * under the key "presenter", and getActionId returns the fixed id of this action. equals, hashCode
 * and toString depend only on the presenter.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import androidx.datastore.preferences.protobuf.X_2;

public final class ToCheckoutAction implements NavDirections {

    public final Presenter presenter;

    public ToCheckoutAction(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Serializable serializable = this.presenter;

        // Parcelable is tried first, so a Presenter type that is both Parcelable and Serializable
        // is stored with putParcelable. The receiving side must read the "presenter" key with the
        // matching getter.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) serializable);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", serializable);
        } else {
            throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        // NavController looks this id up in the navigation graph when navigating with these
        // directions.
        return 2131362762;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCheckoutAction)) {
            return false;
        }
        ToCheckoutAction toCheckoutAction = (ToCheckoutAction) obj;
        // Two actions are equal only when they hold the same Presenter instance, which stays
        // consistent with hashCode.
        return this.presenter == toCheckoutAction.presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        return X_2.o(new StringBuilder("ToCheckout(presenter="), this.presenter, ")");
    }
}
