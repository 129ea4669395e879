/*
 * Runs LoginRepository, AccountSessionManager and the calls built on them against the server that
 * StandInSession starts. Before each test, cookies are cleared and a fresh storage is created for
 * library 1 with numeric passwords required, so nothing carries over between tests. The tests
 * cover a card switch writing the patron's details to storage, a refused PIN, the order of the
 * event filter's locations, a filtered search, and a duplicate saved search that comes back as a
 * raw 409 naming the existing search.
 */
package app.errors

import android.webkit.CookieManager
import api.HttpFailure
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.config.LibraryFeatureChecker
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.outcome.LoginError
import app.outcome.LoginSuccess
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterFieldPreference
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInSession
import standin.testStorage
import standin.testCards

/** Log-in, search and saved search through LoginRepository and its calls, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginPathTest {
    @get:Rule val session = StandInSession()

    /**
     * The Robolectric application, which EncryptedCredentialStore and LibraryFeatureChecker take
     * as their context.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var storage: SharedPreferenceStorage
    private lateinit var repository: LoginRepository

    // Built as AppComponent builds it, for the stand-in's library (id 1) on a fresh start.
    @Before
    fun setUp() {
        // Removes any cookie left behind by an earlier test's calls before this test's repository
        // is built.
        CookieManager.getInstance().removeAllCookies(null)
        storage = testStorage("""{"libraryID":1,"isNumericPasswordRequired":true}""")
        repository = session.repository(storage)
    }

    @Test
    fun rightPinStoresTheSessionOfTheCard() = runBlocking {
        val cards = testCards()
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context),
            repository, CookieManager.getInstance(), LibraryFeatureChecker(storage, context, FirebaseRemoteConfig.getInstance()))
        // switchCard logs in with the card's barcode and PIN, and the cast fails the test on any
        // other outcome.
        val outcome = manager.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess
        assertEquals(101L, outcome.sessionData.currentUserID)
        // Success is also written to storage, not only returned: user id, account id, display name
        // and barcode all hold this patron's values.
        assertEquals(101L, storage.currentUserId)
        assertEquals(5001L, storage.accountId)
        assertEquals("Ada Reader", storage.userDisplayName)
        assertEquals("21000000000011", storage.accountBarcode)
    }

    @Test
    fun eventFiltersStartFromVirtualEventsAndTheSavedLocations() {
        // Stored with the virtual-events location in the middle of the list.
        storage.preferredLocationIdentifiers = listOf("CEN", "BC_VIRTUAL", "NOR")
        // BC_VIRTUAL is moved to the front, and the other saved locations keep their stored order,
        // CEN then NOR.
        assertEquals(listOf("BC_VIRTUAL", "CEN", "NOR"), repository.getEventsFilterPreferences().locations)
    }

    @Test
    fun wrongPinGivesTheInvalidCredentialsText() = runBlocking {
        // This barcode's right PIN is 1234, as the first test shows. 9999 is refused, and the
        // error carries the invalid username-or-PIN text key.
        val outcome = repository.login("21000000000011", "9999", NavigationTransition.FROM_LOGIN) as LoginError
        assertEquals("errorMessageInvalidUsernameOrPin", outcome.error.descriptionKey)
    }

    @Test
    fun searchCallFindsTheMatchingTitles() = runBlocking {
        // Limits results to the "BK" format.
        val books = SearchFilterPreferences(listOf(SearchFilterFieldPreference("format", listOf("BK"))))
        // No log-in happens here. Sorted by title, the matches come back as S1C103 and then
        // S1C101.
        val response = SearchCall(repository, SearchRequest("smart", "river", sort = "title", filterPreferences = books)).load()
        assertEquals(listOf("S1C103", "S1C101"), response.body()!!.catalogSearchData.results!!.map { it.representative })
    }

    @Test
    fun savingTheSameNameTwiceConflictsWithTheExistingSearch() = runBlocking {
        // The cast makes a failed log-in fail the test before any search is saved.
        repository.login("21000000000029", "4321", NavigationTransition.FROM_LOGIN) as LoginSuccess
        val call = SavedSearchCreateCall(repository, SavedSearchRequest("Foxes", "fox", "smart"))
        val id = call.load().body()!!.getAsJsonObject("savedSearch").get("id").asLong
        // execute skips error mapping, so the failure stays a raw HttpFailure. Its gateway data's
        // metadataId is the id of the search saved first.
        val again = repository.execute { call.load() } as Outcome.Error
        assertEquals(409, (again.value as HttpFailure).code)
        assertEquals(id, (again.value as HttpFailure).data!!.metadataId)
    }
}
