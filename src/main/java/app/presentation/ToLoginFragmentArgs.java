/*
 * Carries a presenter and a navigation transition as NavDirections. getArguments packs them into a
 * Bundle under the keys presenter and from, and equals, hashCode and toString are built from the
 * same two fields.
 */
package app.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class ToLoginFragmentArgs implements NavDirections {
    public final Presenter presenter;
    public final NavigationTransition transition;

    public ToLoginFragmentArgs(Presenter presenter, NavigationTransition transition) {
        this.presenter = presenter;
        this.transition = transition;
    }

    @Override
    public final Bundle getArguments() {
        UnsupportedOperationException exception;
        // The labeled block lets the unsupported case break out to the throw below; every other
        // path returns from inside the block.
        fill: {
            Bundle now = new Bundle();
            // The branch is chosen from the declared class, not the value, so every call takes the
            // same path.
            if (Parcelable.class.isAssignableFrom(Presenter.class)) {
                now.putParcelable("presenter", (Parcelable)(Object)this.presenter);
            } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
                now.putSerializable("presenter", this.presenter);
            } else {
                exception = new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                break fill;
            }

            if (Parcelable.class.isAssignableFrom(NavigationTransition.class)) {
                now.putParcelable("from", (Parcelable)(Object)this.transition);
            } else if (Serializable.class.isAssignableFrom(NavigationTransition.class)) {
                now.putSerializable("from", this.transition);
            }

            return now;
        }

        throw exception;
    }

    @Override
    public final int getActionId() {
        return 2131362783;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToLoginFragmentArgs)) {
            return false;
        } else {
            ToLoginFragmentArgs that = (ToLoginFragmentArgs)other;
            // Fields are compared with ==, so two instances are equal only when they hold the same
            // presenter and transition objects.
            if (this.presenter != that.presenter) {
                return false;
            } else {
                return this.transition == that.transition;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. Equal objects give equal hashes because equals
        // compares the same two fields.
        return this.transition.hashCode() + this.presenter.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The transition is labeled from, which matches its bundle key.
        return "ToLoginFragment(presenter=" + this.presenter + ", from=" + this.transition + ")";
    }
}
