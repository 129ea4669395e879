/*
 * Carries a single presenter as NavDirections. getArguments stores it under the key presenter, and
 * equality, hashing and the text form come from that field alone.
 */
package app.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.X_2;

import com.selsanex.helpers.Presenter;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class ToNoLibraryCardArgs implements NavDirections {
    public final Presenter presenter;

    public ToNoLibraryCardArgs(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Bundle getArguments() {
        Bundle then = new Bundle();
        // Parcelable is tried before Serializable, and the check is on the declared class, so
        // every call returns on the same branch.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            then.putParcelable("presenter", (Parcelable)(Object)this.presenter);
            return then;
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            then.putSerializable("presenter", this.presenter);
            return then;
        } else {
            // Reached only when Presenter is neither type; no bundle is returned then.
            throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public final int getActionId() {
        return 2131362784;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToNoLibraryCardArgs)) {
            return false;
        } else {
            ToNoLibraryCardArgs that = (ToNoLibraryCardArgs)other;
            // Two instances are equal only when both hold the same presenter object.
            return this.presenter == that.presenter;
        }
    }

    @Override
    public final int hashCode() {
        // A null presenter makes this throw NullPointerException.
        return this.presenter.hashCode();
    }

    @Override
    public final String toString() {
        return X_2.o(new StringBuilder("ToNoLibraryCard(presenter="), this.presenter, ")");
    }
}
