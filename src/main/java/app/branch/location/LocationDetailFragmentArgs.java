/*
 * Holds the location detail screen's navigation arguments: an optional location, an optional
 * location id and a required presenter. fromBundle rebuilds them from a Bundle and defaults
 * presenter to HOME. equals, hashCode and toString treat the three fields as the whole value.
 */
package app.branch.location;

import android.os.Bundle;
import android.os.Parcelable;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.helpers.Presenter;

import kotlin.jvm.internal.Intrinsics;

import app.util.BundleHelper;
import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class LocationDetailFragmentArgs implements NavArgs {
    public final LocationData locationData;
    public final String locationId;
    /**
     * Never null: the constructor rejects null through checkNotNullParameter, and fromBundle
     * supplies HOME when the key is absent.
     */
    public final Presenter presenter;

    public LocationDetailFragmentArgs(LocationData locationData, String locationId, Presenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.locationData = locationData;
        this.locationId = locationId;
        this.presenter = presenter;
    }

    /**
     * Absent locationData or locationId keys leave those fields null. A presenter key that is
     * present but holds null throws IllegalArgumentException instead of falling back to HOME.
     */
    public static final LocationDetailFragmentArgs fromBundle(Bundle bundle) {
        LocationData locationData = null;
        if (BundleHelper.bundleContainsKey(bundle, "bundle", LocationDetailFragmentArgs.class, "locationData")) {
            // Throws UnsupportedOperationException when LocationData is neither Parcelable nor
            // Serializable; otherwise the value is read with bundle.get and cast.
            if (!Parcelable.class.isAssignableFrom(LocationData.class) && !Serializable.class.isAssignableFrom(LocationData.class)) {
                throw new UnsupportedOperationException(LocationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            locationData = (LocationData) bundle.get("locationData");
        }
        String locationId = null;
        if (bundle.containsKey("locationId")) {
            // getString still returns null when the key maps to null or to a non-String value, so
            // locationId stays nullable either way.
            locationId = bundle.getString("locationId");
        }
        Presenter presenter;
        if (bundle.containsKey("presenter")) {
            if (!Parcelable.class.isAssignableFrom(Presenter.class) && !Serializable.class.isAssignableFrom(Presenter.class)) {
                throw new UnsupportedOperationException(Presenter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            presenter = (Presenter) bundle.get("presenter");
            if (presenter == null) {
                throw new IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.");
            }
        } else {
            presenter = Presenter.HOME;
        }
        return new LocationDetailFragmentArgs(locationData, locationId, presenter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            boolean sameType;
            if (obj instanceof LocationDetailFragmentArgs) {
                sameType = true;
            } else {
                sameType = false;
            }

            if (!sameType) {
                return false;
            } else {
                LocationDetailFragmentArgs other = (LocationDetailFragmentArgs) obj;
                if (!Intrinsics.areEqual(this.locationData, other.locationData)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.locationId, other.locationId)) {
                    return false;
                } else {
                    // presenter is compared by identity. The other two fields are compared with
                    // Intrinsics.areEqual.
                    return this.presenter == other.presenter;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;

        // Combines the fields as (locationData * 31 + locationId) * 31 + presenter, with null
        // counting as 0: null data and id "a" (hash 97) give 97 * 31 = 3007 plus the presenter's
        // hash.
        hash = (hash = ((hash = (locationData == null ? 0 : locationData.hashCode()) * 31) + (locationId != null ? locationId.hashCode() : 0)) * 31) + this.presenter.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "LocationDetailFragmentArgs(locationData=" + locationData + ", locationId=" + locationId + ", presenter=" + presenter + ")";
    }
}
