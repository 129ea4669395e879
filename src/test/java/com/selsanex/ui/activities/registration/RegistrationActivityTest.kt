/*
 * Builds RegistrationActivity with the extras the login page would send, then checks the cookie it
 * writes for the page. It then calls the WebView's client directly with the page's success URL.
 * After the client claims that URL, the activity signs in and starts MainActivity. webViewIn finds
 * the WebView in the window's view tree.
 */
package com.selsanex.ui.activities.registration

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebResourceRequest
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.network.apicalls.login.NavigationTransition
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph

/** The registration page: it gets its (fresh) session cookie, and the page's hand-back after the registration signs in and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {
    @get:Rule val session = StandInSession()

    @Test
    fun pageGetsItsCookieAndSuccessSignsIn() {
        // Gateway data holding only a libraryID is stored before the activity is built.
        session.appGraph().sharedPreferenceStorage.get().libraryGatewayData = Gson().fromJson("""{"libraryID":1}""", LibraryInformation::class.java)
        val page = session.url + "web/register?registration=true"
        val intent = Intent(RuntimeEnvironment.getApplication(), RegistrationActivity::class.java)
            .putExtra("REGISTRATION_URL", page).putExtra("USERNAME", "21000000000011").putExtra("PASSWORD", "1234")
            .putExtra("FROM", NavigationTransition.FROM_LOGIN)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        assertEquals("session_id=", CookieManager.getInstance().getCookie(page))

        val webView = webViewIn(activity.window.decorView)!!
        // A hand-made WebResourceRequest, so the client can be called without loading any page.
        val handBack = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(session.url + "web/register?registration=success")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the success URL itself instead of letting the WebView load
        // it.
        assertEquals(true, shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, handBack))
        // Sign-in runs off the main thread, so the started activity is polled for up to five
        // seconds.
        val until = System.currentTimeMillis() + 5000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("com.selsanex.ui.activities.main.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Depth-first, returning the first WebView found, or null if the tree holds none.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }
}
