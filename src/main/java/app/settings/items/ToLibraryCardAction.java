/*
 * Navigation directions to the library card screen. They expose the action id and pack the
 * presenter into the arguments Bundle under the key presenter.
 */
package app.settings.items;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToLibraryCardAction implements NavDirections {
    public final Presenter presenter;

    public ToLibraryCardAction(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Presenter presenter = this.presenter;
        // Every call runs the same type test: Parcelable first, then Serializable. If neither
        // applies, the UnsupportedOperationException below is thrown rather than returning a
        // bundle without its presenter.
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(Presenter.class);
        if (isAssignableFrom) {
            bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", presenter);
        } else {
            throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // This is the navigation action that these directions trigger.
        return R.id.toLibraryCard;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToLibraryCardAction)) {
            return false;
        }
        // Identity comparison, so two actions built with the same presenter instance match.
        // hashCode uses that presenter's hash, so a null presenter makes hashCode throw.
        return this.presenter == ((ToLibraryCardAction) other).presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder P = new StringBuilder("ToLibraryCard(presenter=");
        P.append(this.presenter);
        P.append(')');
        return P.toString();
    }
}
