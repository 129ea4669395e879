/*
 * Points the library API at the session URL through a system property, loads library information,
 * and sends URLs to shouldOverrideUrlLoading. A true result means the handler took the link.
 * Library links become LoginLink, SearchLink, LocationLink or ExternalLink and go to the
 * UriCallback, while a foreign link is opened by starting an activity. The property is cleared at
 * the end.
 */
package app.deeplink

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import app.config.SharedPreferenceWrapper
import app.library.LibraryInformationLoader
import app.library.OpenTarget
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage

/** Links clicked in a web page: the library's log-in, search and branch links open their screens; others the browser. */
@RunWith(RobolectricTestRunner::class)
class UrlVisitHandlerTest {
    @get:Rule val session = StandInSession()

    @Test
    fun libraryLinksOpenTheirScreensAndOtherLinksTheBrowser() = runBlocking {
        // This is set before the loader is built, so links on the session host are treated as
        // library links.
        System.setProperty("library.api.url", session.url)
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        val loader = LibraryInformationLoader(context, storage, session.repository(storage, session.retrofit(cookies = false)))
        loader.loadLibraryInformation()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = mutableListOf<Any>()
        val handler = UrlVisitHandler(storage, UriCallback { opened += it }, SharedPreferenceWrapper(storage, 0), loader, false)
        fun visit(url: String) = handler.shouldOverrideUrlLoading(WebView(activity), Uri.parse(url), OpenTarget.MAIN_FRAME)

        assertTrue(visit(session.url + "user/login"))
        assertTrue(visit(session.url + "v2/search?query=river&f_format=BK"))
        assertTrue(visit(session.url + "locations/NOR"))
        // An unknown branch code is still taken, but it is passed on as an ExternalLink of the
        // full URL rather than as a LocationLink.
        assertTrue(visit(session.url + "locations/XYZ"))
        // The query parameters become a SearchRequest built from the same map, compared by
        // equality.
        assertEquals(listOf(LoginLink.INSTANCE, SearchLink(SearchRequest.from(mapOf("query" to "river", "f_format" to "BK"))),
            LocationLink("NOR"), ExternalLink(session.url + "locations/XYZ")), opened)

        // Returning false leaves this URL to the WebView, which loads it in place.
        assertFalse(visit("https://www.riverside.example.org/events"))
        assertTrue(visit("https://elsewhere.example.com/page"))
        // The foreign link is handed to an activity started from the test activity, checked
        // through that intent's data.
        assertEquals("https://elsewhere.example.com/page", shadowOf(activity).nextStartedActivity.dataString)
        System.clearProperty("library.api.url")
        // Unit makes runBlocking return Unit, since a JUnit test method must return void.
        Unit
    }
}
