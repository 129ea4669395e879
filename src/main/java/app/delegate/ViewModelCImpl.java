/*
 * Maps each view model class to a provider over the app component for Hilt's factory. A class's
 * position in the array is the id passed to SwitchingProvider. The key set from keys() and the
 * provider map from getHiltViewModelMap stay aligned only because both read this same array. The
 * builder methods drop their arguments and return the same instance.
 */
package app.delegate;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component behind Hilt's view-model factory, its own builder: each view model
 * class comes from SwitchingProvider's view-model group under its id (its index in CLASSES).
 */
public final class ViewModelCImpl implements ViewModelComponentBuilder, ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The order matters, because an entry's index is its SwitchingProvider id. For example,
     * ScreenNavigator is 0, MessageRepository is 1, and AuthController is 29; the ids run from 0
     * to 52. Inserting or moving a class shifts every later id, and SwitchingProvider's view-model
     * group must be changed to match.
     */
    static final Class<?>[] CLASSES = {
            app.screens.ScreenNavigator.class,
            app.switcher.MessageRepository.class,
            app.rfid.settings.RfidSettingsViewModel.class,
            app.barcode.SearchRequestHandler.class,
            app.account.AccountViewModel.class,
            app.itemaction.ShelfViewModel.class,
            app.borrowing.FeatureFlagController.class,
            app.librarycard.LibraryCardViewModel2.class,
            app.checkout.error.CheckoutErrorViewModel.class,
            app.strings.StringsViewModel.class,
            app.checkout.CheckoutScannerViewModel.class,
            app.adapter.HomeViewModel.class,
            app.checkout.CheckedOutItemsViewModel.class,
            app.eventsfilter.EventsFilterViewModel.class,
            app.explore.ExploreFilterViewModel.class,
            app.feedback2.AnalyticsController.class,
            app.feedback.FeedbackViewModel.class,
            feedback.LicensesViewModel.class,
            app.checkout.CheckoutStringsViewModel.class,
            app.onboarding2.PageLoader.class,
            app.onboarding2.SearchViewModel.class,
            app.home.HomeViewModel.class,
            app.librarycard.LibraryCardViewModel.class,
            app.localization.LocalizedStringsViewModel.class,
            app.librarymessage.LibraryMessageViewModel.class,
            app.branch.location.LocationViewModel.class,
            location.filter.RecommendationController.class,
            app.locations3.LocationsViewModel.class,
            login.LoginViewModel.class,
            app.dispatch.AuthController.class,
            app.checkout.DismissViewModel.class,
            app.onboarding.OnboardingViewModel.class,
            app.shelves.ui.DashboardViewModel.class,
            webview.WebViewModel.class,
            app.presentation.OnboardingViewModel.class,
            app.locations.LocationsViewModel.class,
            app.checkout2.CheckoutViewModel.class,
            app.ratings.RatingViewModel.class,
            app.ratings.RatingsViewModel.class,
            app.presentation2.LoginViewModel.class,
            app.savedsearch.SavedSearchViewModel.class,
            app.searchfilter.SearchFilterViewModel.class,
            app.search.SearchViewModel.class,
            app.settings.items.SettingsViewModel.class,
            app.navigation.SettingsViewModel.class,
            app.account.AnalyticsViewModel.class,
            app.main.MainViewModel.class,
            app.cynelix.LibraryCardsViewModel.class,
            app.cards2.LocalizedStringsViewModel.class,
            webcontent.NotificationController.class,
            app.webview.WebViewModel.class,
            app.splash.StartupViewModel.class,
            app.checkout2.CheckoutHelpViewModel.class
    };

    public final AppComponent singletonComponent;

    public ViewModelCImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /** The view models the factory makes (Hilt's key set). */
    public static Map<Class<?>, Boolean> keys() {
        // Every class maps to true, and a class listed twice would collapse into one key.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> type : CLASSES) {
            keys.put(type, true);
        }
        return keys;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The saved-state handle is not stored, so nothing built here receives it from this
        // component.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is dropped in the same way.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return this;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Each call builds a new map with fresh providers; nothing is cached between calls.
        Map<Class<?>, Provider<ViewModel>> providers = new HashMap<>();
        for (int id = 0; id < CLASSES.length; id++) {
            // The id is the array index and 1 selects the view-model group. If a class were listed
            // twice, only the provider for its later id would be kept.
            providers.put(CLASSES[id], new SwitchingProvider<ViewModel>(singletonComponent, id, 1));
        }
        return providers;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so no view model is created here through assisted injection.
        return Collections.emptyMap();
    }
}
