/*
 * Reads and holds the scanner screen's navigation arguments: a required presenter and a transition
 * that defaults to NONE. fromBundle checks presence and non-null values and throws
 * IllegalArgumentException when either rule fails; equals, hashCode and toString work on both
 * fields.
 */
package app.barcode;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import app.util.BundleHelper;

public final class BarcodeScannerFragmentArgs implements NavArgs {
    public final Presenter presenter;
    public final NavigationTransition transition;

    public BarcodeScannerFragmentArgs(Presenter presenter, NavigationTransition from) {
        this.presenter = presenter;
        this.transition = from;
    }

    public static final BarcodeScannerFragmentArgs fromBundle(Bundle bundle) {
        // A false result from the helper means the presenter key is absent, which is an error
        // because that argument has no default.
        if (!BundleHelper.bundleContainsKey(
                bundle, "bundle", BarcodeScannerFragmentArgs.class, "presenter")) {
            throw new IllegalArgumentException(
                    "Required argument \"presenter\" is missing and does not have an android:defaultValue");
        }

        Class<?> presenterClass = Presenter.class;

        // Enums are Serializable, so this check passes for enum types such as Presenter; only a
        // type that is neither Parcelable nor Serializable reaches the else branch.
        if (Parcelable.class.isAssignableFrom(presenterClass) ||
                Serializable.class.isAssignableFrom(presenterClass)) {

            Presenter presenter = (Presenter) bundle.get("presenter");
            // A key that is present but holds null is rejected too, not treated as missing.
            if (presenter == null) {
                throw new IllegalArgumentException(
                        "Argument \"presenter\" is marked as non-null but was passed a null value.");
            }

            NavigationTransition transition;

            // from is optional: an absent key gives NONE, but a present key holding null throws.
            if (bundle.containsKey("from")) {
                Class<?> transitionClass = NavigationTransition.class;
                if (Parcelable.class.isAssignableFrom(transitionClass) ||
                        Serializable.class.isAssignableFrom(transitionClass)) {

                    transition = (NavigationTransition) bundle.get("from");
                    if (transition == null) {
                        throw new IllegalArgumentException(
                                "Argument \"from\" is marked as non-null but was passed a null value.");
                    }

                } else {
                    throw new UnsupportedOperationException(
                            NavigationTransition.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                transition = NavigationTransition.NONE;
            }

            return new BarcodeScannerFragmentArgs(presenter, transition);

        } else {
            throw new UnsupportedOperationException(
                    presenterClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BarcodeScannerFragmentArgs)) {
            return false;
        } else {
            BarcodeScannerFragmentArgs that = (BarcodeScannerFragmentArgs) object;

            // Reference comparison is enough, since both fields hold enum constants.
            if (this.presenter != that.presenter) {
                return false;
            }

            return this.transition == that.transition;
        }
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, which fromBundle ensures.
        int result = this.presenter.hashCode();
        return result * 31 + this.transition.hashCode();
    }

    @Override
    public String toString() {
        // Prints the transition under its bundle key name, from.
        return "BarcodeScannerFragmentArgs(presenter=" + this.presenter + ", from=" + this.transition + ")";
    }
}
