/*
 * Navigation directions for a fixed action carrying a presenter and a transition origin.
 * getArguments packs both values into a Bundle under the keys presenter and from. Equality and
 * hashing compare the same two fields by identity.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToBarcodeScannerAction implements NavDirections {
    public final Presenter presenter;
    public final NavigationTransition from;

    @Override
    public String toString() {
        return "ToBarcodeScanner(presenter=" + this.presenter + ", from=" + this.from + ')';
    }

    @Override
    public int hashCode() {
        // Combines the hashes as presenter*31 + from; for example, hashes 3 and 4 give 97.
        return this.presenter.hashCode() * 31 + this.from.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ToBarcodeScannerAction)) {
                return false;
            }
            final ToBarcodeScannerAction toBarcodeScannerAction = (ToBarcodeScannerAction)o;
            if (this.presenter != toBarcodeScannerAction.presenter) {
                return false;
            }
            if (this.from != toBarcodeScannerAction.from) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // Presenter must be Parcelable or Serializable, or getArguments throws
        // UnsupportedOperationException; a from of neither kind is not written to the Bundle.
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable)(Object)this.presenter);
        }
        else {
            if (!Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // Serializable storage uses the same key, so a reader fetches it by name either way.
            bundle.putSerializable("presenter", this.presenter);
        }
        if (Parcelable.class.isAssignableFrom(NavigationTransition.class)) {
            bundle.putParcelable("from", (Parcelable)(Object)this.from);
        }
        else if (Serializable.class.isAssignableFrom(NavigationTransition.class)) {
            bundle.putSerializable("from", this.from);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        // Fixed action id that the navigation component resolves.
        return 2131362759;
    }

    public ToBarcodeScannerAction(final Presenter presenter, final NavigationTransition from) {
        this.presenter = presenter;
        this.from = from;
    }
}
