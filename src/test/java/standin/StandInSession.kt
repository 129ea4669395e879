/*
 * A JUnit rule and factory functions that assemble the app's network, storage and session objects
 * against a StandInServer started for each test. The rule's before starts the server on a free
 * port and records url. retrofit, repository, signedIn, appGraph and signedInGraph all read url,
 * so they work only inside a test, after before has run. testStorage and appGraph register
 * SoftwareKeyStore before touching the app's storage or graph.
 */
package standin

import android.webkit.CookieManager
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.credentials.EncryptedCredentialStore
import app.delegate.AppComponent
import com.selsanex.network.apicalls.login.NavigationTransition
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.network.ApiService
import app.network.WebViewCookieJar
import app.cardstorage.CardsStorageImpl
import androidx.room.Room
import com.selsanex.database.CardsDatabase
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import java.nio.file.Paths
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Test helper: runs the stand-in server around each test (as its @Rule) and builds the app's client on it. */
class StandInSession : ExternalResource() {
    /**
     * The relative path resolves against the test run's working directory. The server reads and
     * parses the file here, when the rule is constructed, so a missing file fails the
     * construction.
     */
    val server = StandInServer(Paths.get("stubs/server/data.json"))
    lateinit var url: String

    /**
     * Port 0 lets the system pick a free port. url therefore differs between tests and is known
     * only after this runs.
     */
    override fun before() { url = server.start(0) }

    override fun after() = server.stop()

    /** Retrofit on the server; with [cookies] the session is kept in the WebView cookie store, as the app does. */
    fun retrofit(cookies: Boolean = true): Retrofit = Retrofit.Builder().baseUrl(url)
        .apply { if (cookies) client(OkHttpClient.Builder().cookieJar(WebViewCookieJar(CookieManager.getInstance())).build()) }
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * The ApiService comes from the same Retrofit passed in. Passing retrofit(cookies = false)
     * therefore gives a repository whose calls go through Retrofit's default client, which keeps
     * no cookies.
     */
    fun repository(storage: SharedPreferenceStorage, retrofit: Retrofit = this.retrofit(), passwordType: SharedPreferencesLocaleProvider = SharedPreferencesLocaleProvider(storage, 1)) =
        LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, passwordType)
}

/** The app's storage on the test's key store, holding [library] (the library's information as JSON) when given. */
fun testStorage(library: String? = null): SharedPreferenceStorage {
    // install registers the provider only when none named AndroidKeyStore exists yet, so calling
    // it from every helper adds nothing after the first time.
    SoftwareKeyStore.install()
    val storage = SharedPreferenceStorage(RuntimeEnvironment.getApplication())
    // The JSON is parsed by Gson into LibraryInformation and stored as the gateway data. With
    // null, nothing is written.
    if (library != null) storage.libraryGatewayData = Gson().fromJson(library, LibraryInformation::class.java)
    return storage
}

/** The app's strings for [storage]'s settings, as the screens get them. */
fun testStrings(storage: SharedPreferenceStorage): LocalizedStrings = RuntimeEnvironment.getApplication().let {
    LocalizedStrings(it, SettingsLoader(AppContextHolder(it, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))
}

/** The app's card storage on an in-memory database. */
fun testCards(): CardsStorageImpl = CardsStorageImpl(
    Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CardsDatabase::class.java).allowMainThreadQueries().build().accountDao())

/** The app's session manager over [storage] and [cards], signed in on the stand-in with a patron's card and PIN. */
fun StandInSession.signedIn(storage: SharedPreferenceStorage, cards: CardsStorageImpl, retrofit: Retrofit = retrofit()): AccountSessionManager =
    AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(RuntimeEnvironment.getApplication()),
        repository(storage, retrofit), CookieManager.getInstance()) { false }
        .also { runBlocking { it.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) } }

/** The application's object graph, its gateway pointed at the stand-in. */
fun StandInSession.appGraph(): AppComponent {
    // The property carries url into the graph and must be set before the component is fetched. url
    // holds a value only once the rule's before has run.
    System.setProperty("library.api.url", url)
    SoftwareKeyStore.install()
    // The cast fails unless the test's application is a Hilt application whose generated component
    // implements AppComponent.
    return (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
}

/** The application's object graph with the library loaded and the stand-in's patron Ada Reader signed in, as a log-in leaves them. */
fun StandInSession.signedInGraph(): AppComponent = appGraph().also { graph ->
    runBlocking {
        // The library loads first, and the card switch follows in the same blocking call. Both are
        // finished when the graph is returned.
        graph.createLibraryInfoService().loadLibraryInformation()
        graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
    }
}
