/*
 * Serves a LocationsViewModel as several Kotlin callbacks, with kind deciding what the input is
 * and which of the view model's live values it sets. Kind 0 maps a display item to derived display
 * state, 1 handles a new device location, 2 fills the locations list from a display item, and any
 * other kind publishes the first entry of a list.
 */
package app.locations3;

import android.location.Location;

import androidx.lifecycle.E_2;
import androidx.lifecycle.T_2;

import java.util.List;
import java.util.Locale;

import app.library.DisplayEmpty;
import app.library.DisplayItem;
import app.library.LocationTracker;
import app.library.ShelvesInfoEvent;
import app.locations2.LocationDataUpdater;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class LocationUpdateHandler implements Function1 {

    public final int kind;
    public final LocationsViewModel viewModel;

    public LocationUpdateHandler(LocationsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                DisplayItem item = (DisplayItem) p;
                boolean shouldShowMap = item instanceof ShelvesInfoEvent;
                boolean shouldShowConfirmationButton = item instanceof DisplayEmpty && ((DisplayEmpty) item).detail != null;
                // The map flag holds only for a ShelvesInfoEvent and the confirmation-button flag
                // only for a DisplayEmpty with a detail; both go into a DisplayStateMapper passed
                // with displayState to T_2.i.
                return T_2.i(viewModel.displayState, new DisplayStateMapper(shouldShowMap, shouldShowConfirmationButton));
            case 1:
                Location location = (Location) p;
                LocationsViewModel this_ = this.viewModel;
                // A null location skips the distance work and only sets currentLocation to null.
                if (location != null) {
                    ((LocationTracker) this_.locationTracker.getValue()).stopUpdates();
                    E_2 locationsLive = this_.locations;
                    List locations = (List) locationsLive.d();
                    if (locations != null) {
                        Locale languageCode = this_.localeProvider.getLocale();
                        if (languageCode == null) {
                            languageCode = Locale.getDefault();
                        }
                        // Distances use the provider's locale, or the device default when it gives
                        // none; the list is then set back on locations through j.
                        LocationDataUpdater.updateDistances(locations, location, languageCode, this_);
                    } else {
                        locations = null;
                    }
                    locationsLive.j(locations);
                }
                this_.currentLocation.j(location);
                return Unit.INSTANCE;
            case 2:
                DisplayItem item2 = (DisplayItem) p;
                // Any other display item sets an empty list.
                this.viewModel.locations.j(item2 instanceof ShelvesInfoEvent ? (List) ((ShelvesInfoEvent) item2).data : EmptyList.INSTANCE);
                return Unit.INSTANCE;
            default:
                List locations1 = (List) p;
                // An empty list leaves firstEntry at its previous value.
                if (!(locations1.isEmpty())) {
                    this.viewModel.firstEntry.j(locations1.get(0));
                }
                return Unit.INSTANCE;
        }
    }
}
