/*
 * Navigation directions to the explore filter screen carrying one Presenter. getArguments places
 * the presenter in a Bundle under "presenter", and getActionId supplies the id NavController uses.
 * equals, hashCode and toString look only at the presenter.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import app.util.BundleHelper;

public final class ToExploreFilterAction implements NavDirections {

    public final Presenter presenter;

    public ToExploreFilterAction(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Serializable serializable = this.presenter;

        // The Parcelable form wins when Presenter implements both interfaces. A type implementing
        // neither makes getArguments throw UnsupportedOperationException on every call.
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
        // Action id resolved by NavController against the navigation graph; it must stay in step
        // with the graph.
        return 2131362771;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToExploreFilterAction)) {
            return false;
        }
        ToExploreFilterAction toExploreFilterAction = (ToExploreFilterAction) obj;
        // Identity comparison of presenters: equal actions always share one Presenter object and
        // therefore one hashCode.
        return this.presenter == toExploreFilterAction.presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        return BundleHelper.appendPresenter(new StringBuilder("ToExploreFilter(presenter="), this.presenter, ")");
    }
}
