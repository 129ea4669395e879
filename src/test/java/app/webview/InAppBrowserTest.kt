/*
 * Gets WebViewModel from a ScreenHost activity after the session has been set up as signed in. It
 * checks the URL the view model publishes through navigationUrl and what the WebView cookie store
 * holds for that URL. One test opens the library website; the other opens a cookie-reset page and
 * reads the cookies at the moment the URL is published.
 */
package app.webview

import android.os.Looper
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph
import standin.signedInGraph

/**
 * The in-app browser's view model (the web page screen waits: see README) gives the page its
 * binding loads; the log-in's session cookie is in the WebView's cookie store for it.
 */
@RunWith(RobolectricTestRunner::class)
class InAppBrowserTest {
    @get:Rule val session = StandInSession()

    /**
     * session.signedInGraph() runs before the host activity exists, so the view model is created
     * against that setup; it comes from the host's default factory and is scoped to that activity.
     */
    private fun signedInBrowser(): WebViewModel {
        val graph = session.signedInGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        return ViewModelProvider(host, host.defaultViewModelProviderFactory)[WebViewModel::class.java]
    }

    @Test
    fun libraryPageOpensWithTheSessionCookie() {
        val browser = signedInBrowser()
        browser.navigateToFlow(NavigationFlow.VISIT_WEBSITE, null)
        // The website URL is the session's base URL plus the library path, with the en-US locale
        // query appended.
        assertEquals(session.url + "riverside/?locale=en-US", browser.navigationUrl.value)
        assertTrue(CookieManager.getInstance().getCookie(session.url).orEmpty().isNotEmpty())
    }

    @Test
    fun cookieResetPageLoadsWithOnlyTheWebCookiesSetAgainOnItsHost() {
        val browser = signedInBrowser()
        val reset = browser.cookieResetUrl!!
        var cookiesWhenLoaded: String? = null
        // observeForever fires on each new URL, so the cookies are captured when the page would
        // start loading, not afterwards.
        browser.navigationUrl.observeForever { cookiesWhenLoaded = CookieManager.getInstance().getCookie(reset) }
        browser.navigateToFlow(NavigationFlow.WEB_CONTENT, Arguments(hashMapOf("url" to reset)))
        // Idling lets the navigation's main-thread work finish before the final URL is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$reset?locale=en-US", browser.navigationUrl.value)
        // The API's session cookie is gone; the log-in's web cookie is back, before the page loads.
        assertTrue(cookiesWhenLoaded!!.startsWith("web_session="))
        assertFalse(cookiesWhenLoaded!!.contains("session_id"))
    }
}
