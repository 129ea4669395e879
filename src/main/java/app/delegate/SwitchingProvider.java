/*
 * Builds one of many app objects on each get() call, chosen by two ints fixed at construction: a
 * group value and an id. Each branch reads its collaborators from the AppComponent it was given
 * and passes them to a constructor. Those collaborators come from provider fields, instance
 * factory methods, and static provide methods that take the component. Group 0 builds account
 * session, preference, settings and analytics objects, and every other group value selects the
 * table of view models and controllers. Nothing is cached: every branch ends in new, so repeated
 * get() calls return distinct objects, and an unmatched id ends in an AssertionError.
 */
package app.delegate;

import android.content.Context;
import android.webkit.CookieManager;

import api.feedback.AuthHeaderProvider;

import app.account.AccountViewModel;
import app.account.AnalyticsViewModel;
import app.accountswitch.AccountSessionManager;
import app.accountswitch.LibraryCardAccounts;
import app.network.ApiService;
import app.barcode.SearchRequestHandler;
import app.borrowing.FeatureFlagController;
import app.branch.location.LocationViewModel;
import app.checkout.CheckedOutItemsViewModel;
import app.checkout.CheckoutScannerViewModel;
import app.checkout.CheckoutStringsViewModel;
import app.checkout.DismissViewModel;
import app.checkout.error.CheckoutErrorViewModel;
import app.checkout2.CheckoutViewModel;
import app.config.GlobalSettingsProvider;
import app.config.FeatureFlagProvider;
import app.config.LibraryFeatureChecker;
import app.config.SettingsLoader;
import app.config.SharedPreferenceWrapper;
import appcontext.AppContextHolder;
import app.credentials.EncryptedCredentialStore;
import app.credentials.SharedPreferenceStorage;
import app.errors.LoginRepository;
import app.device.DeviceInfoProvider;
import app.dispatch.AuthController;
import app.eventsfilter.EventsFilterViewModel;
import app.explore.ExploreFilterViewModel;
import app.feedback.FeedbackViewModel;
import app.feedback2.AnalyticsController;
import app.holder.HoursPresenter;
import app.home.HomeViewModel;
import app.itemaction.ShelfViewModel;
import app.json.JsonParser;
import app.library.ClockProvider;
import app.library.ObjectHolder;
import app.library.support.StringFormatter;
import dagger.internal.Preconditions;
import app.librarycard.LibraryCardViewModel;
import app.librarycard.LibraryCardViewModel2;
import app.librarymessage.LibraryMessageViewModel;
import app.localization.LocalizedStringsViewModel;
import app.locations3.LocationsViewModel;
import app.locationservices.LocationServicesProvider;
import app.main.MainViewModel;
import retrofit2.Retrofit;
import webcontent.NotificationController;
import app.onboarding2.PageLoader;
import app.presentation.OnboardingViewModel;
import app.presentation2.LoginViewModel;
import app.ratings.RatingViewModel;
import app.ratings.RatingsViewModel;
import location.filter.RecommendationController;
import firebase.config.RemoteConfigProvider;
import app.rfid.RfidFlowLogger;
import app.rfid.settings.RfidSettingsViewModel;
import app.savedsearch.SavedSearchViewModel;
import app.screens.ScreenNavigator;
import app.searchfilter.SearchFilterViewModel;
import app.settings.items.SettingsViewModel;
import app.shelves.ui.DashboardViewModel;
import app.splash.StartupViewModel;
import app.strings2.MasterKey;
import app.strings.StringsViewModel;
import app.switcher.MessageRepository;
import app.webview.WebViewModel;

import feedback.LicensesViewModel;

import dagger.internal.Provider;

import com.bc.analytics.AnalyticsManager;
import com.bc.analytics.di.modules.AnalyticsManagerModule;
import com.bc.analytics.helpers.AnalyticsEngine;
import com.bc.analytics.helpers.AnalyticsEngineImpl;
import com.bc.analytics.helpers.AnalyticsService;
import com.bc.analytics.helpers.GA4KeysImpl;
import com.bc.analytics.helpers.GA4MPClient;
import com.bc.analytics.helpers.GA4MPClientImpl;

// Builds the dependency selected by id: switching_field 0 selects singletons, any other value view models.
public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Selects the group: 0 gives the ids 0 to 7 in the first switch, and any other value gives the
     * ids 0 to 52 in the second. The same id means a different object in each group, so the pair
     * (switching_field, id) is the real key.
     */
    public final int switching_field;
    /**
     * Source of every dependency that get() reads. Being final, it is fixed after construction, so
     * all objects this provider builds draw from the same component.
     */
    public final AppComponent singletonCImpl;
    /**
     * Case label within the chosen group. Its meaning depends entirely on switching_field, and it
     * is the only value reported in the AssertionError when no case matches.
     */
    public final int id;

    /**
     * The arguments come in the order (component, id, group), while the fields list the group
     * first, so swapped ints pick a different object without any error. Example: (c, 5, 0) makes
     * get() build an AnalyticsManager, but (c, 0, 5) builds a ScreenNavigator.
     */
    public SwitchingProvider(AppComponent appComponent, int id, int switchingField) {
        this.switching_field = switchingField;
        this.singletonCImpl = appComponent;
        this.id = id;
    }

    /**
     * Each return casts to T unchecked because of erasure. A caller expecting a type other than
     * the one its id yields gets a ClassCastException at its own assignment, not inside this
     * method.
     */
    @Override // dagger.internal.Provider
    public final T get() {
        // Both fields are copied into locals once, so every branch below reads the same component
        // and id.
        AppComponent appComponent = this.singletonCImpl;
        int i = this.id;
        // Only 0 is tested, so a wrong nonzero group value does not fail here. It falls into the
        // view-model switch and fails only if the id is above 52.
        switch (this.switching_field) {
            // Each case of the inner switch returns or throws, and that is what keeps control from
            // reaching the default group below. A new inner case that ended with break would leave
            // only the inner switch and then run the view-model switch with the same id.
            case 0:
                switch (i) {
                    case 0:
                        // Each get() for id 0 wraps the component's database component in a new
                        // LibraryCardAccounts, so the manager owns its own wrapper.
                        LibraryCardAccounts multiRoleWrapper = new LibraryCardAccounts(appComponent.provideDatabaseComponent());
                        // The preference storage is fetched from its provider twice in this case:
                        // once for the manager and once for the LoginRepository. Whether both
                        // fetches return one object depends on that provider.
                        Object preferences = appComponent.sharedPreferenceStorage.get();
                        SharedPreferenceStorage sharedPreferenceStorage = (SharedPreferenceStorage) preferences;
                        // provideAccountRepository is a static method that receives the component
                        // rather than an instance call.
                        EncryptedCredentialStore provideStorage = AppComponent.provideAccountRepository(appComponent);
                        // Retrofit and ApiService are created by calls on the component here and
                        // are used only to build the LoginRepository below.
                        Retrofit httpClientConfigCreateRetrofit = appComponent.createRetrofit();
                        ApiService apiServiceCreateApiService = appComponent.createApiService();
                        Object sessionPreferences = appComponent.sharedPreferenceStorage.get();
                        // This LoginRepository is built only for this manager. Case 20 of the
                        // other group builds its own.
                        LoginRepository dashboardManagerImpl = new LoginRepository(httpClientConfigCreateRetrofit, apiServiceCreateApiService, (SharedPreferenceStorage) sessionPreferences, appComponent.provideTrackingSettings());
                        // CookieManager.getInstance() returns Android WebView's process-wide
                        // cookie manager, so the session manager acts on the same cookie store
                        // that WebViews in the process use.
                        CookieManager cookieManager = CookieManager.getInstance();
                        // The provider's result is cast to FeatureFlagProvider at the constructor
                        // call, so a provider that yields another type throws ClassCastException
                        // there.
                        Object featureFlags = appComponent.featureFlagProvider.get();
                        return (T) new AccountSessionManager(multiRoleWrapper, sharedPreferenceStorage, provideStorage, dashboardManagerImpl, cookieManager, (FeatureFlagProvider) featureFlags);
                    case 1:
                        // checkNotNullFromProvides throws NullPointerException when the context
                        // module holds no application context, so the storage is never constructed
                        // around null.
                        Context context = appComponent.contextModule.applicationContext;
                        Preconditions.checkNotNullFromProvides(context);
                        return (T) new SharedPreferenceStorage(context);
                    case 2:
                        // Preferences are fetched before the context check, so that provider is
                        // still called even when the check then throws.
                        Object checkerPreferences = appComponent.sharedPreferenceStorage.get();
                        Context checkerContext = appComponent.contextModule.applicationContext;
                        Preconditions.checkNotNullFromProvides(checkerContext);
                        // Remote config comes from a static call on RemoteConfigProvider, not from
                        // the component.
                        return (T) new LibraryFeatureChecker((SharedPreferenceStorage) checkerPreferences, checkerContext, RemoteConfigProvider.getRemoteConfig());
                    case 3:
                        Context settingsContext = appComponent.contextModule.applicationContext;
                        Preconditions.checkNotNullFromProvides(settingsContext);
                        // The loader receives the context only through a new AppContextHolder
                        // built with the fixed int 2.
                        return (T) new SettingsLoader(new AppContextHolder(settingsContext, 2));
                    case 4:
                        // The only group-0 object that needs nothing from the component.
                        return (T) new DeviceInfoProvider();
                    case 5:
                        // Cases 5 to 7 need each other's types. AnalyticsManager takes an
                        // AnalyticsEngine, AnalyticsEngineImpl takes a GA4MPClient, and case 7
                        // builds a GA4MPClientImpl. Here they arrive through searchConfigProvider
                        // and clientFactoryProvider, whose results must match these casts.
                        Object engine = appComponent.searchConfigProvider.get();
                        return (T) new AnalyticsManager((AnalyticsEngine) engine);
                    case 6:
                        Object client = appComponent.clientFactoryProvider.get();
                        return (T) new AnalyticsEngineImpl((GA4MPClient) client);
                    case 7:
                        // The analytics service comes from a module object held by the component,
                        // not from a provider field. The keys wrapper gets its own feature-flag
                        // object from featureFlagProvider.
                        AnalyticsManagerModule analyticsManagerModule = appComponent.analyticsModule;
                        Object analyticsService = analyticsManagerModule.provideAnalyticsService();
                        Object keysFeatureFlags = appComponent.featureFlagProvider.get();
                        return (T) new GA4MPClientImpl((AnalyticsService) analyticsService, new GA4KeysImpl((FeatureFlagProvider) keysFeatureFlags));
                    default:
                        // Only ids 0 to 7 exist in this group. The error holds just the id, so it
                        // does not show which group was asked for.
                        throw new AssertionError(i);
                }
            // Every nonzero group value lands here. Many cases build a fresh ClientFactory with
            // the int 8 around its own createLibraryDataSource() call, so such a view model
            // receives data sources from two separate calls: one passed directly and one inside
            // the factory.
            default:
                switch (i) {
                    case 0:
                        // The navigator and its ClientFactory get data sources from separate
                        // createLibraryDataSource() calls. provideLocaleHelper is a static method
                        // that takes the component.
                        return (T) new ScreenNavigator(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), AppComponent.provideLocaleHelper(appComponent));
                    case 1:
                        // A new JsonParser is created for each repository built here.
                        return (T) new MessageRepository(new JsonParser(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get());
                    case 2:
                        // The ClientFactory is passed last here, after the preference storage,
                        // unlike cases 0 and 3, where it comes earlier.
                        return (T) new RfidSettingsViewModel(appComponent.createLibraryDataSource(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    case 3:
                        // The user session and the search results factory both come from static
                        // provide methods on AppComponent. The library info service comes from an
                        // instance call.
                        return (T) new SearchRequestHandler(appComponent.createLibraryDataSource(), AppComponent.provideUserSession(appComponent), new ClientFactory(8, appComponent.createLibraryDataSource()), AppComponent.provideSearchResultsFactory(appComponent), appComponent.createLibraryInfoService());
                    case 4:
                        // Needs no ClientFactory: preferences, the database component and one data
                        // source are enough.
                        return (T) new AccountViewModel((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.provideDatabaseComponent(), appComponent.createLibraryDataSource());
                    case 5:
                        // Shares case 3's user session and info service sources but takes the
                        // preference storage instead of a ClientFactory.
                        return (T) new ShelfViewModel(appComponent.createLibraryDataSource(), AppComponent.provideUserSession(appComponent), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createLibraryInfoService());
                    case 6:
                        // HoursPresenter is built inline from its own featureFlagProvider.get(),
                        // and the controller then reads featureFlagProvider again. Each build
                        // therefore calls that provider twice.
                        return (T) new FeatureFlagController(new HoursPresenter((FeatureFlagProvider) appComponent.featureFlagProvider.get(), appComponent.provideLocaleSettings(), appComponent.createLibraryDataSource()), AppComponent.provideSearchClient(appComponent), AppComponent.provideWebBridge(appComponent), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), appComponent.provideDatabaseComponent(), appComponent.createLibraryDataSource());
                    case 7:
                        // Takes locale settings from an instance method, unlike the static provide
                        // methods used for the user session elsewhere.
                        return (T) new LibraryCardViewModel2(appComponent.createLibraryDataSource(), appComponent.provideLocaleSettings(), appComponent.createLibraryInfoService(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.provideDatabaseComponent());
                    case 8:
                        // The ClientFactory is the first argument here, ahead of the directly
                        // passed data source.
                        return (T) new CheckoutErrorViewModel(new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryDataSource(), appComponent.provideLocaleSettings());
                    case 9:
                        return (T) new StringsViewModel(appComponent.createLibraryDataSource(), appComponent.createLibraryInfoService(), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    case 10:
                        // The scanner view model gathers nine collaborators, including the web
                        // bridge and search results factory, each produced anew by its provide
                        // call on every get().
                        return (T) new CheckoutScannerViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService(), AppComponent.provideUserSession(appComponent), AppComponent.provideSearchResultsFactory(appComponent), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideWebBridge(appComponent), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), appComponent.provideDatabaseComponent());
                    case 11:
                        // Fully qualified because case 21 builds the imported
                        // app.home.HomeViewModel, and the two classes share a simple name.
                        return (T) new app.adapter.HomeViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createLibraryInfoService(), (FeatureFlagProvider) appComponent.featureFlagProvider.get());
                    case 12:
                        return (T) new CheckedOutItemsViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.provideLocaleSettings(), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.provideDatabaseComponent());
                    case 13:
                        // Cases 13 and 14 pass the same first seven collaborators in the same
                        // order.
                        return (T) new EventsFilterViewModel(new ClientFactory(8, appComponent.createLibraryDataSource()), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideSearchClient(appComponent), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), AppComponent.provideWebBridge(appComponent), appComponent.createLibraryDataSource(), appComponent.createLibraryInfoService());
                    case 14:
                        // Case 14 adds locale settings and the library repository after those
                        // seven.
                        return (T) new ExploreFilterViewModel(new ClientFactory(8, appComponent.createLibraryDataSource()), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideSearchClient(appComponent), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), AppComponent.provideWebBridge(appComponent), appComponent.createLibraryDataSource(), appComponent.createLibraryInfoService(), appComponent.provideLocaleSettings(), AppComponent.provideLibraryRepository(appComponent));
                    case 15:
                        // Needs only the data source and the library info service.
                        return (T) new AnalyticsController(appComponent.createLibraryDataSource(), appComponent.createLibraryInfoService());
                    case 16:
                        Preconditions.checkNotNullFromProvides(appComponent.contextModule.applicationContext);
                        // The context is checked once and then read again for MasterKey and for
                        // LocationServicesProvider with the int 6. AuthHeaderProvider here is
                        // built from Retrofit, the session manager from userSessionManager and the
                        // API service, unlike case 47, which passes preferences first.
                        return (T) new FeedbackViewModel(appComponent.createLibraryDataSource(), new MasterKey(appComponent.contextModule.applicationContext), new LocationServicesProvider(appComponent.contextModule.applicationContext, 6), appComponent.createLibraryInfoService(), new ClientFactory(8, appComponent.createLibraryDataSource()), new AuthHeaderProvider(appComponent.createRetrofit(), (AccountSessionManager) appComponent.userSessionManager.get(), appComponent.createApiService()), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get());
                    case 17:
                        return (T) new LicensesViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService());
                    case 18:
                        return (T) new CheckoutStringsViewModel(appComponent.createLibraryDataSource(), appComponent.createLibraryInfoService());
                    case 19:
                        // PageLoader takes tracking settings from an instance call on the
                        // component, the same source the LoginRepository in case 20 uses.
                        return (T) new PageLoader(appComponent.provideTrackingSettings(), appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService());
                    // Builds app.onboarding2.SearchViewModel, distinct from
                    // app.search.SearchViewModel in case 42. provideTrackingSettings() is called
                    // twice: once for the repository and once for the view model.
                    case 20:
                        // A new LoginRepository is built for this view model, so it does not
                        // share the instance built inside AccountSessionManager in group 0.
                        return (T) new app.onboarding2.SearchViewModel(appComponent.createLibraryDataSource(), new LoginRepository(appComponent.createRetrofit(), appComponent.createApiService(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.provideTrackingSettings()), appComponent.provideTrackingSettings(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService(), new ClockProvider());
                    case 21:
                        // Builds the imported app.home.HomeViewModel with eleven collaborators,
                        // including network settings and the library repository, and without a
                        // ClientFactory.
                        return (T) new HomeViewModel(appComponent.createLibraryDataSource(), AppComponent.provideNetworkSettings(appComponent), AppComponent.provideSearchClient(appComponent), AppComponent.provideUserSession(appComponent), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createLibraryInfoService(), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), AppComponent.provideWebBridge(appComponent), appComponent.provideLocaleSettings(), appComponent.provideDatabaseComponent(), AppComponent.provideLibraryRepository(appComponent));
                    case 22:
                        // The view model receives both the session manager read through
                        // userSessionManager and the result of the static provideSessionManager,
                        // two separate sources passed side by side.
                        return (T) new LibraryCardViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService(), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), appComponent.provideDatabaseComponent(), AppComponent.provideLibraryRepository(appComponent), (AccountSessionManager) appComponent.userSessionManager.get(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideSessionManager(appComponent));
                    case 23:
                        // Builds app.localization.LocalizedStringsViewModel. Case 48 builds the
                        // app.cards2 class with the same simple name.
                        return (T) new LocalizedStringsViewModel(appComponent.provideLocaleSettings(), appComponent.createLibraryDataSource(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    case 24:
                        // The auth service comes from an instance call on the component, passed
                        // between the data source and the info service.
                        return (T) new LibraryMessageViewModel(appComponent.provideLocaleSettings(), appComponent.createLibraryDataSource(), appComponent.provideAuthService(), appComponent.createLibraryInfoService(), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    case 25:
                        // The check runs before any provider in this case is called, so a missing
                        // context throws before the view model's other collaborators are built.
                        Preconditions.checkNotNullFromProvides(appComponent.contextModule.applicationContext);
                        return (T) new LocationViewModel(appComponent.contextModule.applicationContext, appComponent.createLibraryDataSource(), AppComponent.provideNetworkSettings(appComponent), appComponent.provideLocaleSettings(), new ClientFactory(8, appComponent.createLibraryDataSource()), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), appComponent.provideAuthService(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideWebBridge(appComponent));
                    case 26:
                        // RecommendationController takes the web bridge last, after the info
                        // service.
                        return (T) new RecommendationController(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService(), AppComponent.provideWebBridge(appComponent));
                    case 27:
                        Preconditions.checkNotNullFromProvides(appComponent.contextModule.applicationContext);
                        // Builds app.locations3.LocationsViewModel. Case 35 builds
                        // app.locations.LocationsViewModel, which takes neither the context nor
                        // locale settings.
                        return (T) new LocationsViewModel(appComponent.createLibraryDataSource(), appComponent.contextModule.applicationContext, appComponent.provideLocaleSettings(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.provideAuthService(), appComponent.createLibraryInfoService(), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), AppComponent.provideWebBridge(appComponent));
                    case 28:
                        // Fully qualified login.LoginViewModel, because case 39 builds the
                        // imported app.presentation2.LoginViewModel. This one gets a new
                        // ClockProvider and the static analytics tracker.
                        return (T) new login.LoginViewModel(appComponent.createLibraryDataSource(), (AccountSessionManager) appComponent.userSessionManager.get(), appComponent.provideTrackingSettings(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService(), AppComponent.provideAnalyticsTracker(), new ClockProvider(), AppComponent.provideAccountRepository(appComponent));
                    case 29:
                        // AuthController uses network settings from a static provide method that
                        // takes the component.
                        return (T) new AuthController(appComponent.createLibraryDataSource(), AppComponent.provideNetworkSettings(appComponent), appComponent.createLibraryInfoService(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), (FeatureFlagProvider) appComponent.featureFlagProvider.get());
                    case 30:
                        // One of the smallest cases: a data source and a ClientFactory, each from
                        // its own createLibraryDataSource() call.
                        return (T) new DismissViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    case 31:
                        // Builds app.onboarding.OnboardingViewModel. Case 34 builds the imported
                        // app.presentation.OnboardingViewModel with only four collaborators.
                        return (T) new app.onboarding.OnboardingViewModel(appComponent.createLibraryInfoService(), appComponent.createLibraryDataSource(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideAccountRepository(appComponent), (AccountSessionManager) appComponent.userSessionManager.get(), appComponent.provideDatabaseComponent(), AppComponent.provideSessionManager(appComponent), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    case 32:
                        // DashboardViewModel takes the account repository from the static
                        // provideAccountRepository, as group 0 does for AccountSessionManager.
                        return (T) new DashboardViewModel(appComponent.createLibraryDataSource(), AppComponent.provideAccountRepository(appComponent), AppComponent.provideUserSession(appComponent), appComponent.createLibraryInfoService(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), appComponent.provideDatabaseComponent());
                    case 33:
                        // Builds webview.WebViewModel, not the imported app.webview.WebViewModel
                        // built by case 50. It gets a new MasterKey over the application context.
                        return (T) new webview.WebViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService(), new MasterKey(appComponent.contextModule.applicationContext));
                    case 34:
                        return (T) new OnboardingViewModel(appComponent.createLibraryInfoService(), appComponent.createLibraryDataSource(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    case 35:
                        return (T) new app.locations.LocationsViewModel(appComponent.createLibraryDataSource(), appComponent.provideAuthService(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService());
                    // Builds app.checkout2.CheckoutViewModel. provideAnalyticsTracker() is a
                    // static method called without the component.
                    case 36:
                        // The RfidFlowLogger is built fresh around the analytics tracker for each
                        // view model.
                        return (T) new CheckoutViewModel(new ClientFactory(8, appComponent.createLibraryDataSource()), AppComponent.provideUserSession(appComponent), AppComponent.provideSearchResultsFactory(appComponent), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideWebBridge(appComponent), appComponent.createLibraryDataSource(), appComponent.createLibraryInfoService(), appComponent.provideLocaleSettings(), new RfidFlowLogger(AppComponent.provideAnalyticsTracker()), appComponent.provideDatabaseComponent(), (FeatureFlagProvider) appComponent.featureFlagProvider.get());
                    case 37:
                        // RatingViewModel and case 38's RatingsViewModel are different classes.
                        // Only this one takes the info service and a ClientFactory.
                        return (T) new RatingViewModel((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createLibraryDataSource(), appComponent.createLibraryInfoService(), AppComponent.provideUserSession(appComponent), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    case 38:
                        return (T) new RatingsViewModel((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createLibraryDataSource(), AppComponent.provideUserSession(appComponent));
                    case 39:
                        // The preference storage is fetched twice: once wrapped in a
                        // SharedPreferenceWrapper with the int 0, and once passed bare.
                        return (T) new LoginViewModel(new SharedPreferenceWrapper((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), 0), appComponent.createLibraryDataSource(), (AccountSessionManager) appComponent.userSessionManager.get(), appComponent.provideLocaleSettings(), AppComponent.provideAccountRepository(appComponent), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.createLibraryInfoService());
                    case 40:
                        // SavedSearchViewModel needs no preference storage, only the data source,
                        // a factory, locale settings and the user session.
                        return (T) new SavedSearchViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.provideLocaleSettings(), AppComponent.provideUserSession(appComponent));
                    case 41:
                        // Takes nine collaborators, ending with feature flags and the web bridge.
                        return (T) new SearchFilterViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.provideLocaleSettings(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideUserSession(appComponent), appComponent.createLibraryInfoService(), AppComponent.provideSearchResultsFactory(appComponent), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), AppComponent.provideWebBridge(appComponent));
                    case 42:
                        // The info service comes first here, ahead of the data source, unlike most
                        // cases in this group.
                        return (T) new app.search.SearchViewModel(appComponent.createLibraryInfoService(), appComponent.createLibraryDataSource(), appComponent.provideLocaleSettings(), AppComponent.provideUserSession(appComponent), new ClientFactory(8, appComponent.createLibraryDataSource()), AppComponent.provideSearchResultsFactory(appComponent), AppComponent.provideWebBridge(appComponent), (FeatureFlagProvider) appComponent.featureFlagProvider.get());
                    case 43:
                        // Builds app.settings.items.SettingsViewModel. Case 44 builds
                        // app.navigation.SettingsViewModel.
                        return (T) new SettingsViewModel(appComponent.createLibraryDataSource(), (AccountSessionManager) appComponent.userSessionManager.get(), new ClientFactory(8, appComponent.createLibraryDataSource()), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.provideLocaleSettings(), appComponent.provideDatabaseComponent(), AppComponent.provideSessionManager(appComponent), AppComponent.provideAnalyticsTracker(), appComponent.createLibraryInfoService());
                    case 44:
                        // Two SharedPreferenceWrapper objects over the preference storage, built
                        // with the ints 0 and 1, go to different parameters, so swapping them
                        // changes which wrapper each parameter gets. The AnalyticsManager comes
                        // from cardsDatabaseProvider and is cast to that type.
                        return (T) new app.navigation.SettingsViewModel(appComponent.createLibraryDataSource(), AppComponent.provideNetworkSettings(appComponent), new SharedPreferenceWrapper((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), 0), appComponent.provideLocaleSettings(), (AccountSessionManager) appComponent.userSessionManager.get(), new ClientFactory(8, appComponent.createLibraryDataSource()), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), AppComponent.provideAccountRepository(appComponent), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), appComponent.provideDatabaseComponent(), new SharedPreferenceWrapper((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), 1), appComponent.createLibraryInfoService(), (AnalyticsManager) appComponent.cardsDatabaseProvider.get());
                    case 45:
                        // Uses the same AnalyticsManager source as case 44 and gets a new
                        // ObjectHolder on each build.
                        return (T) new AnalyticsViewModel((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), (AnalyticsManager) appComponent.cardsDatabaseProvider.get(), new ObjectHolder(), appComponent.createLibraryInfoService());
                    case 46:
                        // MainViewModel gets a new StringFormatter per build and the static
                        // analytics tracker. The context check runs first, so a missing context
                        // throws before any provider in this case is called.
                        Preconditions.checkNotNullFromProvides(appComponent.contextModule.applicationContext);
                        // globalSettingsProvider must yield a GlobalSettingsProvider, or the cast throws.
                        return (T) new MainViewModel((GlobalSettingsProvider) appComponent.globalSettingsProvider.get(), (AccountSessionManager) appComponent.userSessionManager.get(), AppComponent.provideLocaleHelper(appComponent), appComponent.createLibraryInfoService(), new StringFormatter(), AppComponent.provideAnalyticsTracker(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), AppComponent.provideAccountRepository(appComponent), appComponent.provideDatabaseComponent(), appComponent.provideAuthService(), appComponent.createLibraryDataSource());
                    case 47:
                        // Builds app.cynelix.LibraryCardsViewModel. Its AuthHeaderProvider is
                        // built from preferences, Retrofit and the API service, in a different
                        // argument order from case 16's.
                        return (T) new app.cynelix.LibraryCardsViewModel((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), (AccountSessionManager) appComponent.userSessionManager.get(), new AuthHeaderProvider((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createRetrofit(), appComponent.createApiService()), appComponent.provideDatabaseComponent(), (FeatureFlagProvider) appComponent.featureFlagProvider.get());
                    case 48:
                        // Builds app.cards2.LocalizedStringsViewModel from the database component,
                        // preferences and a data source.
                        return (T) new app.cards2.LocalizedStringsViewModel(appComponent.provideDatabaseComponent(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createLibraryDataSource());
                    case 49:
                        // NotificationController takes the search client from a static provide
                        // method, passed last.
                        return (T) new NotificationController(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()), appComponent.provideLocaleSettings(), appComponent.createLibraryInfoService(), AppComponent.provideSearchClient(appComponent));
                    case 50:
                        // As in case 44, wrappers built with the ints 0 and 1 are passed, here as
                        // the sixth and last of thirteen arguments. This class is
                        // app.webview.WebViewModel, not case 33's class.
                        return (T) new WebViewModel((AccountSessionManager) appComponent.userSessionManager.get(), appComponent.createLibraryDataSource(), AppComponent.provideNetworkSettings(appComponent), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.provideLocaleSettings(), new SharedPreferenceWrapper((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), 0), new ClientFactory(8, appComponent.createLibraryDataSource()), AppComponent.provideWebBridge(appComponent), appComponent.createLibraryInfoService(), AppComponent.provideAnalyticsTracker(), (FeatureFlagProvider) appComponent.featureFlagProvider.get(), appComponent.provideDatabaseComponent(), new SharedPreferenceWrapper((SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), 1));
                    // StartupViewModel takes a MasterKey over the application context and the
                    // session manager read through userSessionManager.
                    case 51:
                        // The start's view model; the app's name is read from its string resource.
                        return (T) new StartupViewModel(appComponent.createLibraryDataSource(), (SharedPreferenceStorage) appComponent.sharedPreferenceStorage.get(), appComponent.createLibraryInfoService(), (AccountSessionManager) appComponent.userSessionManager.get(), new MasterKey(appComponent.contextModule.applicationContext));
                    // Needs only a data source and a ClientFactory, each from its own
                    // createLibraryDataSource() call.
                    case 52:
                        // The RFID checkout help screen's texts.
                        return (T) new app.checkout2.CheckoutHelpViewModel(appComponent.createLibraryDataSource(), new ClientFactory(8, appComponent.createLibraryDataSource()));
                    default:
                        // An id outside 0 to 52 throws, and the error carries the bad id.
                        throw new AssertionError(i);
                }
        }
    }
}
