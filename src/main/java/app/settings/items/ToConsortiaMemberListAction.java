/*
 * Navigation directions to the consortia member list. The argument Bundle carries a presenter and
 * a NavigateFrom origin under the keys presenter and navigatedFrom. Equality compares both values
 * by reference and the hash combines them, so two actions match only when they hold the same two
 * instances.
 */
package app.settings.items;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToConsortiaMemberListAction implements NavDirections {
    public final NavigateFrom navigatedFrom;
    public final Presenter presenter;

    public ToConsortiaMemberListAction(Presenter presenter, NavigateFrom navigateFrom) {
        this.presenter = presenter;
        this.navigatedFrom = navigateFrom;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Presenter presenter = this.presenter;
        // The type checks run on the declared classes, so each value goes into the bundle the same
        // way on every call. Parcelable is tried before Serializable.
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(Presenter.class);
        if (isAssignableFrom) {
            bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", presenter);
        }
        NavigateFrom navigateFrom = this.navigatedFrom;
        // Unlike presenter, NavigateFrom is cast to Serializable before putSerializable. If its
        // class is neither Parcelable nor Serializable, navigatedFrom is left out of the bundle
        // and no error is raised.
        if (Parcelable.class.isAssignableFrom(NavigateFrom.class)) {
            bundle.putParcelable("navigatedFrom", (Parcelable) (Object) navigateFrom);
        } else if (Serializable.class.isAssignableFrom(NavigateFrom.class)) {
            bundle.putSerializable("navigatedFrom", (Serializable) navigateFrom);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.toConsortiaMemberList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToConsortiaMemberListAction)) {
            return false;
        }
        ToConsortiaMemberListAction toConsortiaMemberListAction = (ToConsortiaMemberListAction) other;
        if (this.presenter != toConsortiaMemberListAction.presenter || this.navigatedFrom != toConsortiaMemberListAction.navigatedFrom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is presenter*31 + navigatedFrom. Both values are dereferenced, so neither may
        // be null here.
        return this.navigatedFrom.hashCode() + (this.presenter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder P = new StringBuilder("ToConsortiaMemberList(presenter=");
        P.append(this.presenter);
        P.append(", navigatedFrom=");
        P.append(this.navigatedFrom);
        P.append(')');
        return P.toString();
    }
}
