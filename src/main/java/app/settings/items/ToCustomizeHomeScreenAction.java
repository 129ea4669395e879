/*
 * Navigation directions for the home screen customization page. The arguments Bundle holds only
 * the presenter under the key presenter, and two actions are equal when they share the same
 * presenter instance.
 */
package app.settings.items;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToCustomizeHomeScreenAction implements NavDirections {
    public final Presenter presenter;

    public ToCustomizeHomeScreenAction(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Presenter presenter = this.presenter;
        // Parcelable is checked first, so a Presenter class that is both would be stored as a
        // Parcelable. Because putSerializable accepts presenter without a cast, one of the two
        // branches always runs.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", presenter);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.toCustomizeHomeScreen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToCustomizeHomeScreenAction)) {
            return false;
        }
        return this.presenter == ((ToCustomizeHomeScreenAction) other).presenter;
    }

    @Override
    public final int hashCode() {
        // Uses the presenter's own hash, which is consistent with the identity comparison in
        // equals.
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder P = new StringBuilder("ToCustomizeHomeScreen(presenter=");
        P.append(this.presenter);
        P.append(')');
        return P.toString();
    }
}
