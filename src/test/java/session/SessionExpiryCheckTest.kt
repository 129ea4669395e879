/*
 * Checks SessionExpiryCheck's expired flag against StandInServer for two ways a session can be
 * lost. The first test signs in by hand, through a Retrofit whose cookie jar is the WebView
 * CookieManager, and then wipes the client's cookies. The second uses the application graph's
 * sign-in and ends the sessions on the server instead. It then relies on a saved-searches load to
 * sign in again.
 */
package session

import android.webkit.CookieManager
import api.feedback.AuthHeaderProvider
import android.os.Looper
import app.credentials.SharedPreferenceStorage
import app.delegate.ViewModelCImpl
import app.network.ApiService
import app.savedsearch.SavedSearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph
import standin.signedInGraph
import standin.signedIn
import standin.testCards
import standin.testStorage

/**
 * The session check asks the stand-in whether the signed-in patron's session has ended; when the server has ended it, the
 * app's next call signs in again with the stored card and goes on.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryCheckTest {
    /**
     * JUnit creates a new test instance for every test, and with it a new rule and a server with
     * freshly read data. The rule starts that server before the test and stops it after.
     */
    @get:Rule val session = StandInSession()

    @Test
    fun sessionExpiresWhenItsCookieIsGone() = runBlocking {
        val storage = testStorage("""{"libraryID":1,"isNumericPasswordRequired":true}""")
        val retrofit = session.retrofit()
        // The sign-in's session cookie lands in the WebView CookieManager through this Retrofit's
        // cookie jar, and the check's calls read it back from there.
        session.signedIn(storage, testCards(), retrofit)
        val check = SessionExpiryCheck(AuthHeaderProvider(storage, retrofit, retrofit.create(ApiService::class.java)))

        assertEquals(false, check().body()!!["expired"].asBoolean)
        // Only the client's cookie goes; the server still holds the session. The next call arrives
        // without a session id, so it counts as expired.
        CookieManager.getInstance().removeAllCookies(null)
        assertEquals(true, check().body()!!["expired"].asBoolean)
    }

    @Test
    fun anEndedSessionSignsInAgainOnTheNextCall() {
        val graph = session.signedInGraph()
        val check = SessionExpiryCheck(AuthHeaderProvider(graph.sharedPreferenceStorage.get() as SharedPreferenceStorage,
            graph.createRetrofit(), graph.createApiService()))
        // This is the opposite case: the client keeps its cookie while the server forgets every
        // session.
        session.server.endSessions()
        assertEquals(true, runBlocking { check() }.body()!!["expired"].asBoolean)

        val savedSearches = ViewModelCImpl(graph).hiltViewModelMap[SavedSearchViewModel::class.java]!!.get() as SavedSearchViewModel
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms for up to ten seconds so that posted updates run. On
        // timeout the loop just ends and the !! below fails. The server answers saved searches
        // only within a session, so a value here means a new sign-in happened.
        while (savedSearches.searchModel.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Rivers"), savedSearches.searchModel.value!!.savedSearch.map { it.name })
        // The check reports a live session again, so the sign-in the load triggered also serves
        // the check's calls.
        assertEquals(false, runBlocking { check() }.body()!!["expired"].asBoolean)
    }
}
