/*
 * Drives the settings web page through the real navigation graph under Robolectric. Each test
 * starts the host activity at the settings destination and reaches the page by tapping a row's
 * text. It then checks the page's toolbar, its WebView through Robolectric's shadow, or the
 * navigation controller's current destination. The helpers work together: views flattens the view
 * hierarchy, tap finds a TextView by its exact text and clicks its nearest clickable ancestor, and
 * idle drains the main looper so navigation and fragment transactions settle before each
 * assertion. Class-level state on SettingsWebViewFragment is reset after every test, so one test's
 * reported switch or name cannot leak into the next.
 */
package com.selsanex.ui.fragments.settings.interaction

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.navigation.SettingsJsBridge
import com.selsanex.R
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The settings web page opened from the settings screen's account settings row (or the unregister screen's privacy link), for a patron signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsWebPageTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost
    /**
     * settings is the start destination set in setUp and is where leaving the page must return to;
     * page is where the rows lead.
     */
    private val settings = R.id.actionToHomeSettings
    private val page = R.id.settingsWebViewFragment

    @Before
    fun setUp() {
        val graph = session.signedInGraph()
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The graph is inflated and its start destination changed before it is assigned, because
        // assigning a graph navigates to its start destination at once.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(settings) }
        idle()
    }

    private fun openAccountSettings() = tap(host.findViewById<RecyclerView>(R.id.recycler_view)!!, "Account settings")

    @After
    fun resetPageState() {
        // These fields belong to the fragment class rather than to an instance, so they survive
        // from one test to the next in the same process unless they are cleared here.
        SettingsWebViewFragment.accountSettingSwitched = false
        SettingsWebViewFragment.accountUsername = ""
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects views depth-first, each parent before its children: a ViewGroup with two TextView
     * children yields the group, then the first child, then the second.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() }

    /**
     * The matching text view often has no listener of its own, so the code walks up parent links
     * to the first view that has one. first throws if neither the text nor any clickable ancestor
     * is found.
     */
    private fun tap(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }.let { row ->
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /**
     * The nav host is the activity's primary navigation fragment, and the shown page is one of its
     * child fragments; single fails if there are none or several.
     */
    private fun screen() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        .filterIsInstance<SettingsWebViewFragment>().single()

    private fun webView() = views(screen().requireView()).filterIsInstance<WebView>().single()

    private fun title() = views(screen().requireView()).filterIsInstance<Toolbar>().single().title.toString()

    @Test
    fun theAccountSettingsRowOpensItsPageWithTitleAndTheLibrarysLink() {
        openAccountSettings()
        assertEquals(page, host.navController.currentDestination!!.id)
        assertEquals("Account settings", title())
        // The shadow only records the URL, and the URL carries a locale query parameter. The
        // second assertion fetches that URL with a real HTTP GET against the session's server to
        // check what it serves.
        assertEquals(session.url + "web/account?locale=en-US", shadowOf(webView()).lastLoadedUrl)
        assertTrue(URL(shadowOf(webView()).lastLoadedUrl).readText().contains("<h1>web/account</h1>"))
    }

    @Test
    fun theLoadingOverlayGoesOnceThePagesClientReportsThePageFinished() {
        openAccountSettings()
        val overlay = screen().binding.progressOverlay.root
        assertTrue(overlay.isShown)
        // The page's WebViewClient callback is invoked by hand, and that callback is how the
        // fragment learns that loading ended. idle lets the overlay hide before the check.
        shadowOf(webView()).webViewClient.onPageFinished(webView(), shadowOf(webView()).lastLoadedUrl)
        idle()
        assertFalse(overlay.isShown)
    }

    @Test
    fun theUnregisterScreensPrivacyLinkOpensThePrivacyPage() {
        tap(host.findViewById<RecyclerView>(R.id.recycler_view)!!, "Unregister my account")
        tap(host.findViewById<View>(android.R.id.content)!!, "Privacy")
        assertEquals(page, host.navController.currentDestination!!.id)
        assertEquals("Privacy", title())
        assertTrue(shadowOf(webView()).lastLoadedUrl.startsWith(session.url + "web/privacy"))
    }

    @Test
    fun aNameThePageReportsReachesTheSettingsScreenOnLeaving() {
        openAccountSettings()
        (shadowOf(webView()).getJavascriptInterface("AccountSwitch") as SettingsJsBridge).accountSettingsSwitched("saved", "Ada R. Reader")
        // The page reports a saved change and a display name through the bridge registered as
        // AccountSwitch, called directly as page script would call it. navigateBack then leaves
        // the page so the settings list can pick up the name.
        screen().navigateBack()
        idle()
        assertEquals(settings, host.navController.currentDestination!!.id)
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The settings list updates asynchronously, so this polls for up to ten seconds and drains
        // the looper every 20 ms. The assertion's message prints the texts that were found.
        val end = System.currentTimeMillis() + 10_000
        while ("Ada R. Reader" !in texts(list) && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue(texts(list).toString(), "Ada R. Reader" in texts(list))
    }

    @Test
    fun backWalksThePagesHistoryFirstThenLeaves() {
        openAccountSettings()
        // Two history entries give the WebView something to go back to. The first back press
        // therefore stays on the page, and only the second leaves it.
        shadowOf(webView()).pushEntryToHistory(session.url + "web/account")
        shadowOf(webView()).pushEntryToHistory(session.url + "web/account/details")
        // Back is sent to the fragment's dialog, so the page handles the back press itself as a
        // dialog fragment.
        screen().requireDialog().onBackPressed()
        idle()
        assertEquals(page, host.navController.currentDestination!!.id)
        screen().requireDialog().onBackPressed()
        idle()
        assertEquals(settings, host.navController.currentDestination!!.id)
    }
}
