package app.errors

import app.config.LibraryFeatureChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.webkit.CookieManager
import androidx.room.Room
import api.HttpFailure
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.cardstorage.CardsStorageImpl
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.network.ApiService
import app.network.WebViewCookieJar
import app.outcome.LoginError
import app.outcome.LoginSuccess
import app.strings2.SharedPreferencesLocaleProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterFieldPreference
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.SoftwareKeyStore
import standin.StandInServer

/** Log-in, search and saved search through LoginRepository and its calls, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginPathTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var storage: SharedPreferenceStorage
    private lateinit var repository: LoginRepository

    // Built as AppComponent builds it, for the stand-in's library (id 1) on a fresh start.
    @Before
    fun setUp() {
        SoftwareKeyStore.install()
        CookieManager.getInstance().removeAllCookies(null)
        storage = SharedPreferenceStorage(context)
        storage.libraryGatewayData = Gson().fromJson("""{"libraryID":1,"isNumericPasswordRequired":true}""", LibraryInformation::class.java)
        val retrofit = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().cookieJar(WebViewCookieJar(CookieManager.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        repository = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
    }

    @Test
    fun rightPinStoresTheSessionOfTheCard() = runBlocking {
        val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(context, CardsDatabase::class.java).allowMainThreadQueries().build().accountDao())
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context),
            repository, CookieManager.getInstance(), LibraryFeatureChecker(storage, context, FirebaseRemoteConfig.getInstance()))
        val outcome = manager.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess
        assertEquals(101L, outcome.sessionData.currentUserID)
        assertEquals(101L, storage.currentUserId)
        assertEquals(5001L, storage.accountId)
        assertEquals("Ada Reader", storage.userDisplayName)
        assertEquals("21000000000011", storage.accountBarcode)
    }

    @Test
    fun eventFiltersStartFromVirtualEventsAndTheSavedLocations() {
        storage.preferredLocationIdentifiers = listOf("CEN", "BC_VIRTUAL", "NOR")
        assertEquals(listOf("BC_VIRTUAL", "CEN", "NOR"), repository.getEventsFilterPreferences().locations)
    }

    @Test
    fun wrongPinGivesTheInvalidCredentialsText() = runBlocking {
        val outcome = repository.login("21000000000011", "9999", NavigationTransition.FROM_LOGIN) as LoginError
        assertEquals("errorMessageInvalidUsernameOrPin", outcome.error.descriptionKey)
    }

    @Test
    fun searchCallFindsTheMatchingTitles() = runBlocking {
        val books = SearchFilterPreferences(listOf(SearchFilterFieldPreference("format", listOf("BK"))))
        val response = SearchCall(repository, SearchRequest("smart", "river", sort = "title", filterPreferences = books)).load()
        assertEquals(listOf("S1C103", "S1C101"), response.body()!!.catalogSearchData.results!!.map { it.representative })
    }

    @Test
    fun savingTheSameNameTwiceConflictsWithTheExistingSearch() = runBlocking {
        repository.login("21000000000029", "4321", NavigationTransition.FROM_LOGIN) as LoginSuccess
        val call = SavedSearchCreateCall(repository, SavedSearchRequest("Foxes", "fox", "smart"))
        val id = call.load().body()!!.getAsJsonObject("savedSearch").get("id").asLong
        val again = repository.execute { call.load() } as Outcome.Error
        assertEquals(409, (again.value as HttpFailure).code)
        assertEquals(id, (again.value as HttpFailure).data!!.metadataId)
    }
}
