/*
 * Exercises BaseRepository's execute and callWithRefresh over a Retrofit client aimed at the
 * server of the StandInSession rule. repository() builds each client, and its cookie jar writes to
 * the platform CookieManager. Cookies set by a login therefore travel with later calls made
 * through the same repository. Every call comes back as an Outcome. Success holds the parsed body.
 * Error holds either an HttpFailure with the status code and parsed error data, or NetworkFailure
 * when no HTTP response arrives.
 */
package app.repository

import android.webkit.CookieManager
import api.HttpFailure
import api.NetworkFailure
import app.network.ApiService
import app.network.WebViewCookieJar
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.ErrorGatewayData
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SessionDataModel
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInSession

/** The data layer's calls against the stand-in server, run in-process on the app's host. */
@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    @get:Rule val session = StandInSession()

    // Each client starts without a session, as after a fresh start.
    private fun repository(baseUrl: String = session.url): BaseRepository {
        // CookieManager.getInstance() is one object shared by the whole process. Clearing it here
        // keeps cookies from an earlier repository, or an earlier test, from being sent by the new
        // client.
        CookieManager.getInstance().removeAllCookies(null)
        val jar = WebViewCookieJar(CookieManager.getInstance())
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient.Builder().cookieJar(jar).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        return BaseRepository(retrofit)
    }

    /**
     * Creates the ApiService proxy from the repository's own config on every access. Calls made
     * through it therefore use the same client and cookie jar that the repository was built with.
     */
    private val BaseRepository.api get() = config.create(ApiService::class.java)

    /**
     * Blocks the test thread until execute returns the Outcome of the login call.
     */
    private fun BaseRepository.logIn(card: String, pin: String) = runBlocking { execute { api.login(LoginRequest(card, pin)) } }

    @Test
    fun logInChecksCardAndPin() {
        val ok = repository().logIn("21000000000011", "1234") as Outcome.Success
        val session = ok.value as SessionDataModel
        // The signed-in user is found by looking up auth.currentUserID in entities.users. Accounts
        // are keyed by Long, so the lookup needs 5001L, not the Int 5001.
        assertEquals("Ada Reader", session.entities!!.users!![session.auth!!.currentUserID]!!.name)
        assertEquals("21000000000011", session.entities!!.accounts!![5001L]!!.barcode)

        val wrong = repository().logIn("21000000000011", "9999") as Outcome.Error
        // A wrong PIN throws nothing. execute turns the 401 response into Outcome.Error, holding
        // the code and the error body parsed into ErrorGatewayData.
        assertEquals(HttpFailure(401, ErrorGatewayData("ILSException", "Invalid card number or PIN")), wrong.value)
    }

    @Test
    fun searchFiltersAndSortsTheCatalogue() = runBlocking {
        val request = JsonObject().apply {
            addProperty("searchType", "smart"); addProperty("query", "river"); addProperty("page", 1)
            addProperty("sort", "title"); addProperty("f_format", "BK")
        }
        // run makes the new repository the receiver, so both execute and the api extension
        // property resolve on it.
        val found = repository().run { execute { api.search(request) } } as Outcome.Success
        val data = (found.value as BibSearchResponse).catalogSearchData
        // Of the titles matching "river", only two pass the BK format filter. Sorting by title
        // puts S1C103 before S1C101, and the pagination count agrees with those two.
        assertEquals(listOf("S1C103", "S1C101"), data.results!!.map { it.representative })
        assertEquals(2, data.pagination!!.count)
    }

    @Test
    fun savingANameTwiceConflictsWithTheExistingSearch() = runBlocking {
        val repository = repository()
        // The result isn't checked. The saved-search calls below simply run with whatever session
        // cookie this login leaves in the jar.
        repository.logIn("21000000000029", "4321")
        fun named(name: String) = JsonObject().apply { addProperty("name", name); addProperty("query", "?query=fox") }
        val first = repository.execute { repository.api.createSavedSearch(named("Foxes")) } as Outcome.Success
        val id = (first.value as JsonObject).getAsJsonObject("savedSearch").get("id").asLong
        // The second name differs from the first only in letter case, yet it still conflicts. The
        // 409 error carries the existing search's id as metadataId.
        val again = repository.execute { repository.api.createSavedSearch(named("foxes")) } as Outcome.Error
        assertEquals(id, (again.value as HttpFailure).data!!.metadataId)
        assertEquals(409, (again.value as HttpFailure).code)
    }

    @Test
    fun unauthorizedCallSignsInAgainAndRetriesOnce() = runBlocking {
        val repository = repository()
        var signIns = 0
        // The arguments are the call, a mapper that passes the body through, a sign-in block that
        // returns whether it succeeded, and 0. This client has no session, so the first getCount
        // is refused. The block then runs once and the repeated call succeeds, which leaves
        // signIns at 1.
        val outcome = repository.callWithRefresh<Any, Any>({ repository.api.getCount(1) }, { it }, {
            signIns++
            repository.execute { repository.api.login(LoginRequest("21000000000011", "1234")) } is Outcome.Success
        }, 0)
        assertEquals(1, signIns)
        assertTrue(outcome is Outcome.Success)
    }

    @Test
    fun passwordResetKnowsItsPatrons() = runBlocking {
        val repository = repository()
        fun email(e: String) = JsonObject().apply { addProperty("email", e) }
        assertTrue(repository.execute { repository.api.requestPasswordReset(email("ben@example.org")) } is Outcome.Success)
        // The first address belongs to a known patron and gives Success. An address with no patron
        // gives Error with HttpFailure code 404.
        val unknown = repository.execute { repository.api.requestPasswordReset(email("nobody@example.org")) } as Outcome.Error
        assertEquals(404, (unknown.value as HttpFailure).code)
    }

    @Test
    fun noServerIsANetworkFailure() = runBlocking {
        // No server listens at this base URL. The connection fails before any HTTP status exists,
        // so execute yields the NetworkFailure object instead of an HttpFailure.
        val down = repository("http://127.0.0.1:9/")
        assertEquals(Outcome.Error(NetworkFailure), down.execute { down.api.fetchExplore() })
    }
}
