/*
 * Navigation directions to the library messages screen carrying one Presenter. getArguments builds
 * a new Bundle on each call with the presenter under "presenter". getActionId returns the action
 * id, and equals, hashCode and toString use only the presenter.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import app.util.BundleHelper;

public final class ToLibraryMessagesAction implements NavDirections {

    public final Presenter presenter;

    public ToLibraryMessagesAction(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Serializable serializable = this.presenter;

        // Parcelable is checked before Serializable, so the put method used depends on which
        // interface Presenter implements.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) serializable);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", serializable);
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        // Fixed action id that NavController resolves in the navigation graph.
        return 2131362780;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToLibraryMessagesAction)) {
            return false;
        }
        ToLibraryMessagesAction toLibraryMessagesAction = (ToLibraryMessagesAction) obj;
        // Equal only when both actions reference the same Presenter object.
        return this.presenter == toLibraryMessagesAction.presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        return BundleHelper.appendPresenter(new StringBuilder("ToLibraryMessages(presenter="), this.presenter, ")");
    }
}
