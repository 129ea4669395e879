/*
 * Zero-argument supplier whose kind picks a value read from a LocationsViewModel: the localized
 * enable-location title, subtitle or button title (0 to 2), the library's branding (3), the
 * custom-location-URL flag value (4), the localized locations title (5), or a new LocationTracker
 * for any other kind.
 */
package app.locations3;

import app.strings2.LocationStrings;

import com.selsanex.core.datamodels.LibraryInformation;

import app.config.FeatureFlag;
import app.library.LibraryInformationLoader;
import app.library.LocationTracker;

import kotlin.jvm.functions.Function0;

public final class LocationsLabelSupplier implements Function0 {

    public final int kind;
    public final LocationsViewModel viewModel;

    public LocationsLabelSupplier(LocationsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String key = LocationStrings.ENABLE_LOCATION_TITLE.getKey();
                return viewModel.getLocalizedString(key);
            case 1:
                String subtitle = LocationStrings.ENABLE_LOCATION_SUBTITLE.getKey();
                return viewModel.getLocalizedString(subtitle);
            case 2:
                String buttonTitle2 = LocationStrings.ENABLE_LOCATION_BUTTON_TITLE.getKey();
                return viewModel.getLocalizedString(buttonTitle2);
            case 3:
                // Kind 3 casts the provider to LibraryInformationLoader and returns null when no
                // information is available.
                LibraryInformation information = ((LibraryInformationLoader) viewModel.libraryInformationProvider).getLibraryInformation();
                return information != null ? information.getBranding() : null;
            case 4:
                return viewModel.featureFlagProvider.getValue(FeatureFlag.CUSTOM_LOCATION_URL);
            case 5:
                String key1 = LocationStrings.LOCATIONS.getKey();
                return viewModel.getLocalizedString(key1);
            default:
                LocationsViewModel vm = this.viewModel;
                // Creates a new tracker on each call, wired to hand its fixes to a
                // LocationUpdateHandler of kind 1 on the same view model.
                return new LocationTracker(vm.context, new LocationUpdateHandler(vm, 1));
        }
    }
}
