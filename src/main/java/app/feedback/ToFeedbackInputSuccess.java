/*
 * Navigation direction to the feedback input success destination, carrying the presenter that
 * opened it. getArguments builds a new bundle on each call; it stores presenter as a Parcelable if
 * Presenter implements that, else as a Serializable, and throws UnsupportedOperationException if
 * it is neither. Equality and hash depend on the presenter alone.
 */
package app.feedback;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class ToFeedbackInputSuccess implements NavDirections {
    public final Presenter presenter;

    public ToFeedbackInputSuccess(Presenter presenter) {
        this.presenter = presenter;
    }

    public final int getActionId() {
        // Every instance returns the same action id; only the arguments differ.
        return 2131362773;
    }

    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) this.presenter);
        } else {
            if (!Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("presenter", (Serializable) this.presenter);
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ToFeedbackInputSuccess) && this.presenter == ((ToFeedbackInputSuccess) obj).presenter;
    }

    public final int hashCode() {
        return this.presenter.hashCode();
    }

    public final String toString() {
        return "ToFeedbackInputSuccess(presenter=" + this.presenter + ")";
    }
}
