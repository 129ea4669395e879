/*
 * Supplies one of two values on demand, chosen by the kind given at construction: kind 0 gives the
 * stored preferred locations and any other kind gives the localized messages of the loaded library
 * information. Each invoke reads the view model's storage, flag provider or loader again, so the
 * result reflects their state at that moment.
 */
package app.searchfilter;

import com.selsanex.core.datamodels.LibraryInformation;

import app.config.FeatureFlag;

import java.util.List;

import app.library.LibraryInformationLoader;


public final class DisplayListProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SearchFilterViewModel viewModel;

    public DisplayListProvider(SearchFilterViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An empty set is returned both when nothing is stored and when the display flag
                // is off; a stored list becomes a set, so duplicate locations collapse.
                List preferredLocations = this.viewModel.sharedPreferenceStorage.getPreferredLocations();
                // The preferred locations are returned through toSet.
                return (preferredLocations == null || !this.viewModel.featureFlagProvider.isEnabled(FeatureFlag.PREFERRED_LOCATIONS_DISPLAY)) ? kotlin.collections.EmptySet.INSTANCE : kotlin.collections.CollectionsKt.toSet((Iterable) preferredLocations);
            default:
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.viewModel.libraryInformationLoader).getLibraryInformation();
                // Null when no library information has been loaded yet.
                if (libraryInformation != null) {
                    return libraryInformation.getLocalizedMessages();
                }
                return null;
        }
    }
}
