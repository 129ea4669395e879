/*
 * Checks the about-app list from end to end. Library information is loaded first, and the host
 * starts the graph at the about-app destination. The test then waits for the list items, lays the
 * list out and reads the row texts. Finally it clicks the Privacy row and checks the navigation
 * arguments and the URL the web page loaded. Items arrive off the main thread, so the test uses
 * real waits, and it measures the list by hand so the RecyclerView creates child views to read.
 */
package com.selsanex.ui.fragments.settings.interaction.aboutthisapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

/** The about-app screen in the app's graph: its rows from the settings strings; a row opens its page in the settings web page. */
@RunWith(RobolectricTestRunner::class)
class AboutAppScreenTest {
    @get:Rule val session = StandInSession()

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Unlike views, this collects only the texts of leaf TextViews, in depth-first order; a
     * ViewGroup adds nothing but its children's texts.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun rowsComeFromTheStringsAndOpenTheirPage() {
        // Runs before the host is built, so the screen starts with library information already
        // loaded; runBlocking waits for the suspend call to finish.
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val graph = host.navController.navInflater.inflate(R.navigation.main_navigation)
        graph.setStartDestination(R.id.aboutAppFragment)
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list adapter diffs off the main thread.
        val end = System.currentTimeMillis() + 10_000
        // Waits until at least three items are present or ten seconds pass. The loop itself never
        // asserts, so any shortfall shows up in the assertEquals below.
        while (list.adapter!!.itemCount < 3 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind child views for the
        // items that fit on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // distinct drops repeated texts, so a text that appears twice in a row counts only once.
        assertEquals(listOf("Terms of service", "Privacy", "Accessibility", "App version"), texts(list).distinct())

        // Child 1 is the second laid-out row, which is the Privacy row in the list asserted above.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = host.navController.currentBackStackEntry!!
        assertEquals(R.id.settingsWebViewFragment, entry.destination.id)
        // The back-stack entry's arguments carry the link enum under link and the title's string
        // key under titleKey.
        assertEquals(SettingsNavigationFlow.SETTINGS_PRIVACY, entry.arguments!!.getSerializable("link"))
        assertEquals("privacy", entry.arguments!!.getString("titleKey"))
        // The settings web page shows the privacy page of the running stand-in (fetched here: pages don't load under Robolectric).
        val page = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<SettingsWebViewFragment>().single()
        val url = shadowOf(views(page.requireView()).filterIsInstance<WebView>().single()).lastLoadedUrl
        assertEquals(session.url + "web/privacy?locale=en-US", url)
        assertTrue(URL(url).readText().contains("<h1>web/privacy</h1>"))
    }
}
