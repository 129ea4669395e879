/*
 * Navigation directions for the about-app screen. They supply the action id and a Bundle that
 * carries the presenter under the key presenter, and equality and hashing depend on that presenter
 * alone.
 */
package app.settings.items;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToAboutAppAction implements NavDirections {
    public final Presenter presenter;

    public ToAboutAppAction(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        // The test runs on the Presenter class, not the instance, and Parcelable is checked first.
        // putSerializable accepts presenter without a cast, so Presenter is statically
        // Serializable and one branch always stores it.
        Bundle bundle = new Bundle();
        Presenter presenter = this.presenter;
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", presenter);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.toAboutAppFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToAboutAppAction)) {
            return false;
        }
        // Presenters are compared by reference, while hashCode uses presenter.hashCode.
        return this.presenter == ((ToAboutAppAction) other).presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder P = new StringBuilder("ToAboutAppFragment(presenter=");
        P.append(this.presenter);
        P.append(')');
        return P.toString();
    }
}
