/*
 * Checks that the home tab, for a signed-in patron, shows the dashboard content. The test loads
 * library information, logs in through the session's repository and stores the user and account
 * ids, then attaches a HomeFragment directly to the content view. It polls until the view model
 * holds a ShelvesInfoEvent and the list has items. It lays out the root at 1080 by 4000 and
 * collects every TextView's text for the checks.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.library.ShelvesInfoEvent
import app.outcome.LoginSuccess
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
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

/** The home tab, for a signed-in patron: the stand-in's dashboard sections as cards with their items, and the account tiles. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val session = StandInSession()

    /**
     * Collects texts from leaf TextViews only, in depth-first order; empty texts are kept as empty
     * strings.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun homeShowsTheDashboardsSections() {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val storage = graph.sharedPreferenceStorage.get()
        val login = runBlocking { session.repository(storage).login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }

        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val home = HomeFragment()
        // commitNow attaches the fragment synchronously, so its view model and binding exist when
        // the loop starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Up to 250 rounds of about 20 ms with no assertion; a timeout surfaces as failing checks
        // below.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (home.homeViewModel.libraryState.value is ShelvesInfoEvent && (home.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        val root = home.requireView()
        // An exact measure and layout pass makes the RecyclerView bind its cards before the texts
        // are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        // Draining once more runs work posted during layout, such as rows bound after the first
        // pass.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(root)
        // The whole text list is the failure message, so a missing entry can be diagnosed.
        assertTrue(shown.toString(), shown.contains("Holiday hours"))
        assertTrue(shown.toString(), shown.contains("0"))
    }
}
