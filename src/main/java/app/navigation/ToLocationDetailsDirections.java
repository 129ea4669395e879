/*
 * Describes the navigation action to the location details screen and packs its arguments into a
 * Bundle for the navigation library. locationData is always written as null, so only locationId
 * and presenter vary, and equals, hashCode and toString use just those two.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selsanex.R;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.helpers.Presenter;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ToLocationDetailsDirections implements NavDirections {
    public final String locationId;

    public ToLocationDetailsDirections(Presenter presenter, String str) {
        this.locationId = str;
        this.presenter = presenter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToLocationDetailsDirections)) {
            return false;
        }
        ToLocationDetailsDirections toLocationDetailsDirections = (ToLocationDetailsDirections) obj;
        toLocationDetailsDirections.getClass();
        return Intrinsics.areEqual(this.locationId, toLocationDetailsDirections.locationId) && this.presenter == toLocationDetailsDirections.presenter;
    }

    @Override
    public int getActionId() {
        return R.id.toLocationDetails;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The put method follows the declared type: Parcelable is tried first, then Serializable;
        // if LocationData were neither, no locationData key would be written.
        if (Parcelable.class.isAssignableFrom(LocationData.class)) {
            bundle.putParcelable("locationData", null);
        } else {
            if (Serializable.class.isAssignableFrom(LocationData.class)) {
                bundle.putSerializable("locationData", null);
            }
        }
        // locationId may be null and is stored as null.
        bundle.putString("locationId", this.locationId);
        if (Parcelable.class.isAssignableFrom(Presenter.class)) {
            bundle.putParcelable("presenter", (Parcelable) (Object) this.presenter);
        } else if (Serializable.class.isAssignableFrom(Presenter.class)) {
            bundle.putSerializable("presenter", this.presenter);
        }
        return bundle;
    }

    public int hashCode() {
        int iHashCode;
        String str = this.locationId;
        if (str != null) {
            iHashCode = str.hashCode();
        } else {
            iHashCode = 0;
        }
        // Example: locationId hash 2 and presenter hash 5 give 2*31+5=67; a null locationId adds
        // 0, leaving only the presenter's hash. presenter must be non-null here.
        return this.presenter.hashCode() + (iHashCode * 31);
    }

    public String toString() {
        return "ToLocationDetails(locationData=null, locationId=" + this.locationId + ", presenter=" + this.presenter + ")";
    }

    public final Presenter presenter;
}
