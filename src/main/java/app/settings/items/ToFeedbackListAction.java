/*
 * Navigation directions to the feedback list. They supply the action id and a Bundle with the
 * presenter under the key presenter, equality is presenter identity, and the hash is the
 * presenter's hash.
 */
package app.settings.items;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.R;
import com.selsanex.helpers.Presenter;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFeedbackListAction implements NavDirections {
    public final Presenter presenter;

    public ToFeedbackListAction(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Presenter presenter = this.presenter;
        // The check is on Presenter.class, so the same branch is taken for every instance. A null
        // presenter is also stored, as a null value.
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(Presenter.class);
        if (isAssignableFrom) {
            bundle.putParcelable("presenter", (Parcelable) (Object) presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", presenter);
        } else {
            // Reached only when the Presenter type is neither Parcelable nor Serializable, in
            // which case no bundle is built at all.
            throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.toFeedbackList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToFeedbackListAction)) {
            return false;
        }
        return this.presenter == ((ToFeedbackListAction) other).presenter;
    }

    @Override
    public final int hashCode() {
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder P = new StringBuilder("ToFeedbackList(presenter=");
        P.append(this.presenter);
        P.append(')');
        return P.toString();
    }
}
