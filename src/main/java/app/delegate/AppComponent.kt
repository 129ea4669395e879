/*
 * Builds the app's singleton object graph by hand: a Room card database, a Retrofit client over
 * OkHttp, preference-backed settings, and the repositories and helpers that use them. A few shared
 * services sit in DoubleCheck-wrapped providers, so each is created on its first get() and reused
 * after that. Every method here builds a new object on each call. Data flows from the application
 * context and preference storage into the database and network builders, and the instance and
 * companion factory methods combine what those builders return. The companion methods take the
 * component as an argument, so they can only run once it has been constructed.
 */
package app.delegate

import app.accountswitch.AccountSessionManager
import app.appcontext.ContextModule
import app.components.AppEntryPoint
import dagger.internal.Preconditions
import dagger.hilt.internal.GeneratedComponent
import app.config.GlobalSettingsProvider
import app.config.FeatureFlagProvider
import app.config.LocalizedStrings
import app.cardstorage.CardsStorageImpl
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.entrypoints.Injector
import app.errors.LoginRepository
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.device.DeviceInfoProvider
import app.gateway.ApiGateway
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.httputil.Durations
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import app.library.LibraryInformationLoader
import app.library.LibraryStartup
import app.library.support.LibraryRepository
import app.logging.ErrorReporter
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.components.SingletonComponent
import app.migrations.Migrations
import app.network.ApiService
import app.network.WebViewCookieJar
import app.network.AuthInterceptor
import app.database.adapters.ParserBuilder
import app.network.SessionAuthenticator
import app.networking.NetworkModule
import app.persistence.DatabaseModule
import app.preferences.PreferencesModule
import app.session.SessionStorageAdapter
import app.storage.StorageModule
import app.strings2.AppLanguage
import app.strings2.LocaleHelper
import app.strings2.SharedPreferencesLocaleProvider
import app.tracking.TrackingModule
import android.webkit.CookieManager
import androidx.room.Room
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.database.CardsDatabase
import com.google.gson.Gson

/**
 * Implements Hilt's singleton component and the app's entry-point interfaces. The context module
 * supplies the application context to every builder here that needs one.
 */
class AppComponent(

    @JvmField public val analyticsModule: AnalyticsManagerModule,
    @JvmField public val contextModule: ContextModule,
    storageModule: StorageModule,
    networkModule: NetworkModule,
    databaseModule: DatabaseModule,
    preferencesModule: PreferencesModule,
    trackingModule: TrackingModule
) : SingletonComponent, GeneratedComponent, AppEntryPoint, Injector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Points back at this instance. Kotlin initializes properties in declaration order, so this is
     * set before the provider fields below.
     */
    public val self: AppComponent = this

    /** Hilt's activity-retained component, from which each activity gets its component. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCImpl(this)

    override fun injectBiblioApplication(application: com.selsanex.BiblioApplication) {}

    /** Hilt's multibound flag set, empty: the fragments' getContext fix stays on. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each provider field is created during construction, but its value is not. DoubleCheck builds
     * the value on the first get() and returns that same instance afterwards. That is why the
     * three get() calls in createRetrofit all see one storage object.
     */
    @JvmField public val sharedPreferenceStorage: Provider<SharedPreferenceStorage> =
        DoubleCheck.provider(SwitchingProvider<SharedPreferenceStorage>(this, 1, 0))

    @JvmField public val featureFlagProvider: Provider<FeatureFlagProvider> =
        DoubleCheck.provider(SwitchingProvider<FeatureFlagProvider>(this, 2, 0))

    @JvmField public val userSessionManager: Provider<AccountSessionManager> =
        DoubleCheck.provider(SwitchingProvider<AccountSessionManager>(this, 0, 0))

    @JvmField public val globalSettingsProvider: Provider<GlobalSettingsProvider> =
        DoubleCheck.provider(SwitchingProvider<GlobalSettingsProvider>(this, 3, 0))

    @JvmField public val performanceEngine: Provider<DeviceInfoProvider> =
        DoubleCheck.provider(SwitchingProvider<DeviceInfoProvider>(this, 4, 0))

    /**
     * Typed as Any, so callers must cast whatever get() returns.
     */
    @JvmField public val clientFactoryProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider<Any>(this, 7, 0))

    @JvmField public val searchConfigProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider<Any>(this, 6, 0))

    @JvmField public val cardsDatabaseProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider<Any>(this, 5, 0))

    /**
     * Runs the Room builder on every call, so each caller receives its own CardsDatabase instance.
     * Room opens the file lazily. When the stored schema version is older, it applies the listed
     * migrations in sequence. If no chain of them reaches the current version, it throws on first
     * access.
     */
    public fun buildDatabase(): CardsDatabase {
        val context = contextModule.applicationContext
        // Throws NullPointerException if the module yields no context, instead of passing null to
        // Room.
        Preconditions.checkNotNullFromProvides(context)
        return Room.databaseBuilder<CardsDatabase>(/* context = */ context,
            /* klass = */ CardsDatabase::class.java,
            /* name = */  "librarycard-database"
        ).addMigrations(
            Migrations.FIRST,
            Migrations.SECOND,
            Migrations.THIRD,
            Migrations.FOURTH,
            Migrations.FIFTH
        ).build()
    }

    /**
     * Backs card storage with the account DAO of a freshly built database, not a shared one.
     */
    public fun provideDatabaseComponent(): CardsStorageImpl {
        val accountDao = buildDatabase().accountDao()
        Preconditions.checkNotNullFromProvides(accountDao)
        return CardsStorageImpl(
            accountDao
        )
    }

    /**
     * Builds a whole new Retrofit and OkHttp client. Retrofit then generates a proxy that
     * implements ApiService's annotated methods.
     */
    public fun createApiService(): ApiService {
        return createRetrofit().create(
            ApiService::class.java
        ) as ApiService
    }

    public fun createLibraryInfoService(): LibraryInformationLoader {
        val context = contextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        return LibraryInformationLoader(
            context,
            sharedPreferenceStorage.get(),
            provideAuthService()
        )
    }

    /**
     * Two separate Retrofit instances result here: one passed directly, and one inside the
     * ApiService from createApiService.
     */
    public fun provideAuthService(): LoginRepository {
        return LoginRepository(
            createRetrofit(),
            sharedPreferenceStorage.get(), createApiService(), userSessionManager.get()
        )
    }

    /**
     * Both locale providers read the same cached storage. They differ only in the integer passed
     * as the second argument.
     */
    public fun provideLocaleSettings(): SharedPreferencesLocaleProvider {
        return SharedPreferencesLocaleProvider(sharedPreferenceStorage.get(), 0)
    }

    public fun provideTrackingSettings(): SharedPreferencesLocaleProvider {
        return SharedPreferencesLocaleProvider(sharedPreferenceStorage.get(), 1)
    }

    /**
     * Assembles a new OkHttp client on each call: authenticator, optional body logging, auth and
     * parsing interceptors, the WebView cookie jar and timeouts. It then wraps the client in
     * Retrofit with an environment-dependent base URL.
     */
    public fun createRetrofit(): Retrofit {
        val cookieManager = CookieManager.getInstance()
        val storage = sharedPreferenceStorage.get()
        val sessionStorageAdapter = SessionStorageAdapter(sharedPreferenceStorage.get())
        val authInterceptor = AuthInterceptor(storage, sessionStorageAdapter)
        val parserBuilder = ParserBuilder(0)
        val authenticator = SessionAuthenticator()
        val environmentStorage = sharedPreferenceStorage.get()
        val environment = environmentStorage.getSelectedEnvironment()
        val clientBuilder = OkHttpClient.Builder()
        // OkHttp consults the authenticator when a response comes back 401, to obtain a retried
        // request.
        clientBuilder.authenticator(authenticator)
        // Request and response bodies are only logged against the QA environments
        if (environment == Environment.DEMO || environment == Environment.STAGING || environment == Environment.QA) {
            // At BODY level the interceptor logs request and response lines, headers and bodies
            // through the platform logger. Because it is added first, it sees requests before the
            // auth interceptor changes them, and responses after the later interceptors have
            // handled them.
            val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.interceptors().add(loggingInterceptor)
        }
        // Order matters. The auth interceptor acts before parserBuilder on outgoing requests, and
        // parserBuilder sees responses first on the way back.
        clientBuilder.interceptors().add(authInterceptor)
        clientBuilder.interceptors().add(parserBuilder)
        clientBuilder.cookieJar(WebViewCookieJar(cookieManager))
        // All four timeouts share the single value from Durations.checkDuration().
        clientBuilder.connectTimeout(Durations.checkDuration())
        clientBuilder.readTimeout(Durations.checkDuration())
        clientBuilder.writeTimeout(Durations.checkDuration())
        clientBuilder.callTimeout(Durations.checkDuration())
        val client = clientBuilder.build()
        val gateway = Retrofit.Builder()
        // The gateway host follows the QA environment selected in storage
        gateway.baseUrl(
            when (environment) {
                // Example: with QA selected, the stage host is chosen, and any environment other
                // than the three named falls to the else host. If the library.api.url system
                // property is set, its value replaces the choice. Retrofit rejects a base URL
                // whose path lacks a trailing slash, so an override must end in one.
                Environment.DEMO -> "https://gateway.demo.library.example/"
                Environment.STAGING, Environment.QA -> "https://gateway.stage.library.example/"
                else -> "https://gateway.library.example/"
            }
                // -Dlibrary.api.url points the chosen gateway at this machine (the stand-in server).
                .let { chosen -> System.getProperty("library.api.url") ?: chosen }
        )
        // The client built above carries the interceptors, cookie jar and timeouts to every call
        // made through this Retrofit.
        gateway.client(client)
        // Responses and request bodies are converted with a default-configured Gson.
        gateway.addConverterFactory(
            GsonConverterFactory.create(
                Gson()
            )
        )
        return gateway.build()
    }

    /**
     * Combines the cached global settings and storage with a new locale provider from
     * provideLocaleSettings.
     */
    public fun createLibraryDataSource(): LocalizedStrings {
        val context = contextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        return LocalizedStrings(
            context,
            globalSettingsProvider.get(),
            sharedPreferenceStorage.get(),
            provideLocaleSettings()
        )
    }

    /**
     * Factories that take the component explicitly and follow its caching: values read from
     * provider fields are shared, while values from builder methods are new on every call.
     */
    public companion object {

        @JvmStatic
        public fun provideLocaleHelper(appComponent: AppComponent): LocaleHelper {
            val context = appComponent.contextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            return LocaleHelper(context)
        }

        @JvmStatic
        public fun provideUserSession(appComponent: AppComponent): LoginRepository {
            return LoginRepository(
                appComponent.createRetrofit(),
                appComponent.userSessionManager.get(),
                appComponent.createApiService(),
                appComponent.sharedPreferenceStorage.get()
            )
        }

        @JvmStatic
        public fun provideAccountRepository(appComponent: AppComponent): EncryptedCredentialStore {
            val context = appComponent.contextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            return EncryptedCredentialStore(context)
        }

        @JvmStatic
        public fun provideSearchClient(appComponent: AppComponent): LoginRepository {
            val gateway = appComponent.createRetrofit()
            val userSessionManager = appComponent.userSessionManager.get()
            val apiService = appComponent.createApiService()
            val repository = LoginRepository(gateway, userSessionManager, apiService)
            repository.sharedPreferenceStorage = appComponent.sharedPreferenceStorage.get()
            return repository
        }

        @JvmStatic
        public fun provideNetworkSettings(appComponent: AppComponent): LoginSessionRefresher {
            return LoginSessionRefresher(
                8,
                appComponent.createLibraryDataSource()
            )
        }

        @JvmStatic
        public fun provideLanguageSettings(appComponent: AppComponent): ApiGateway {
            val globalSettings = appComponent.globalSettingsProvider.get()
            val storage = appComponent.sharedPreferenceStorage.get()
            val localeSettings = appComponent.provideLocaleSettings()
            val sessionStorageAdapter = SessionStorageAdapter(appComponent.sharedPreferenceStorage.get())
            val gateway = ApiGateway()
            gateway.settingsProvider = globalSettings
            gateway.backend = storage
            gateway.configuration = localeSettings
            gateway.plugins = sessionStorageAdapter
            gateway.locale = AppLanguage.DEFAULT_LOCALE.toLocale()
            return gateway
        }

        @JvmStatic
        public fun provideSessionManager(appComponent: AppComponent): LibraryStartup {
            return LibraryStartup(appComponent.sharedPreferenceStorage.get(),
                appComponent.createLibraryDataSource(),
                appComponent.userSessionManager.get(),
                appComponent.provideDatabaseComponent(),
                appComponent.featureFlagProvider.get()
            )
        }

        @JvmStatic
        public fun provideWebBridge(appComponent: AppComponent): AnalyticsTracer {
            // get() forces the device-info singleton to be created and cached before the tracer is
            // built.
            appComponent.performanceEngine.get()
            val tracer = AnalyticsTracer()
            val direction = BridgeDirection.WEB_TO_NATIVE
            return tracer
        }

        @JvmStatic
        public fun provideSearchResultsFactory(appComponent: AppComponent): SearchResultsFactory {
            val dataSource = appComponent.createLibraryDataSource()
            // libraryInformation may be null. The safe call then hands the factory null localized
            // messages. Building the loader also constructs a LoginRepository with two more
            // Retrofit instances.
            val information: LibraryInformation? = appComponent.createLibraryInfoService().libraryInformation
            return SearchResultsFactory(
                dataSource,
                information?.localizedMessages
            )
        }

        @JvmStatic
        public fun provideLibraryRepository(appComponent: AppComponent): LibraryRepository {
            // Builds another database instance just for its library DAO, which is null-checked
            // like the account DAO.
            val libraryDao = appComponent.buildDatabase().libraryDao()
            Preconditions.checkNotNullFromProvides(libraryDao)
            return LibraryRepository(
                libraryDao,
                appComponent.sharedPreferenceStorage.get()
            )
        }

        @JvmStatic
        public fun provideAnalyticsTracker(): ErrorReporter {
            return ErrorReporter(
                FirebaseCrashlytics.getInstance()
            )
        }
    }
}
