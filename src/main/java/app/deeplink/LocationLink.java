/*
 * Deep-link destination naming a library location by its branch code, with equality and hashing
 * based only on that code.
 */
package app.deeplink;

import androidx.datastore.preferences.protobuf.X_2;

import kotlin.jvm.internal.Intrinsics;

public final class LocationLink extends DeepLink {
    public final String locationId;

    public LocationLink(String locationId) {
        // A null id is rejected; DeepLinkResolver only passes a code it has already matched
        // against a stored branch.
        Intrinsics.checkNotNullParameter(locationId, "locationID");
        this.locationId = locationId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationLink)) {
            return false;
        }
        LocationLink locationLink = (LocationLink) other;
        return Intrinsics.areEqual(this.locationId, locationLink.locationId);
    }

    @Override
    public final int hashCode() {
        return this.locationId.hashCode();
    }

    @Override
    public final String toString() {
        // The text label reads Location and locationID rather than the class and field names.
        return X_2.o(new StringBuilder("Location(locationID="), this.locationId, ")");
    }
}
