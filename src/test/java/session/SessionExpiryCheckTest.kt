package session

import android.webkit.CookieManager
import api.feedback.AuthHeaderProvider
import app.network.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession
import standin.signedIn
import standin.testCards
import standin.testStorage

/** The session check asks the stand-in whether the signed-in patron's session has ended. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryCheckTest {
    @get:Rule val session = StandInSession()

    @Test
    fun sessionExpiresWhenItsCookieIsGone() = runBlocking {
        val storage = testStorage("""{"libraryID":1,"isNumericPasswordRequired":true}""")
        val retrofit = session.retrofit()
        session.signedIn(storage, testCards(), retrofit)
        val check = SessionExpiryCheck(AuthHeaderProvider(storage, retrofit, retrofit.create(ApiService::class.java)))

        assertEquals(false, check().body()!!["expired"].asBoolean)
        CookieManager.getInstance().removeAllCookies(null)
        assertEquals(true, check().body()!!["expired"].asBoolean)
    }
}
