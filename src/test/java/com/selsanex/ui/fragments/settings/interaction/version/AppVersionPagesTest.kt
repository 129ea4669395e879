/*
 * Checks the app version screen under the real graph. The first test starts at that screen and
 * handles its two buttons in turn. For each, it clicks the button, records the web page's toolbar
 * title and loaded URL, and pops back so the next button is on screen. The second test starts at
 * the about-app list and lays it out until the version row exists. It then opens that row and
 * checks the screen's texts and whether the action button is shown.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment
import kotlinx.coroutines.runBlocking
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

/** The app version screen in the app's graph: its texts, and its privacy policy and terms buttons open their settings web pages. */
@RunWith(RobolectricTestRunner::class)
class AppVersionPagesTest {
    @get:Rule val session = StandInSession()

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun privacyAndTermsOpenTheirPages() {
        // Loaded before the host is built, so the graph's screens start with library information
        // in place.
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.appVersionFragment) }
        shadowOf(Looper.getMainLooper()).idle()
        // map runs its block in list order, so pages[0] holds the privacy button's result and
        // pages[1] the terms button's.
        val pages = listOf(R.id.privacy_policy_button, R.id.terms_and_conditions_button).map { button ->
            host.findViewById<View>(button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.settingsWebViewFragment, host.navController.currentDestination!!.id)
            val page = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<SettingsWebViewFragment>().single().requireView()
            val opened = views(page).filterIsInstance<Toolbar>().single().title.toString() to
                shadowOf(views(page).filterIsInstance<WebView>().single()).lastLoadedUrl
            // Popping back returns to the version screen, so the next button is attached again
            // before it is clicked.
            host.navController.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            opened
        }
        assertEquals(listOf("Privacy", "Terms of service"), pages.map { it.first })
        // Only URL prefixes are compared, so any query string the page adds is accepted; the
        // message prints both pairs on failure.
        assertTrue(pages.toString(), pages[0].second.startsWith(session.url + "web/privacy") && pages[1].second.startsWith(session.url + "web/terms"))
    }

    @Test
    fun aboutAppsVersionRowOpensTheVersionScreenWithoutTheStaffAction() {
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.aboutAppFragment) }
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)!!
        val end = System.currentTimeMillis() + 10_000
        // Layout is forced inside the loop because child views exist only after measure and
        // layout, and the adapter may fill in later. Each pass retries both until four rows appear
        // or ten seconds pass.
        while (list.childCount < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        (0 until list.childCount).map { list.getChildAt(it) }.single { row -> views(row).any { (it as? TextView)?.text?.toString() == "App version" } }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.appVersionFragment, host.navController.currentDestination!!.id)
        // Its title, the app's version (as onboarding's label) and the buttons' labels (the settings rows' texts).
        val page = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("App version", page.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // Each view must be shown as well as carry the expected text; the version line is built
        // from BuildConfig.VERSION_NAME.
        assertEquals(listOf("Version ${com.selsanex.BuildConfig.VERSION_NAME}", "Privacy", "Terms of service"),
            listOf(R.id.version_text, R.id.privacy_policy_button, R.id.terms_and_conditions_button).map { page.findViewById<TextView>(it)!!.apply { assertTrue(isShown) }.text.toString() })
        // A patron who is not staff sees no tag reader action.
        assertFalse(host.findViewById<View>(R.id.action_button)!!.isShown)
    }
}
