/*
 * Tests FeedbackListFragment, shown as a dialog over the real SettingsFragment, in a hand-built
 * graph where the form and a web page are plain Fragment destinations with generated ids. openList
 * signs in, can switch on suggested purchases in the stored gateway data, taps Feedback and waits
 * for the list's five texts. The host and RecyclerView it returns drive the assertions, which
 * check the destination each topic leads to and the arguments it passes.
 */
package com.selsanex.ui.fragments.feedback.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R
import com.selsanex.ui.fragments.settings.SettingsFragment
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
import standin.signedInGraph

/** From the settings screen, the Feedback row opens the library's feedback topics; a topic opens the form (empty here). */
@RunWith(RobolectricTestRunner::class)
class FeedbackListScreenTest {
    @get:Rule val session = StandInSession()
    /**
     * Generated ids keep the test graph's destinations from matching resource ids, and form and
     * page show where a topic went.
     */
    private val settings = View.generateViewId()
    private val form = View.generateViewId()
    private val page = View.generateViewId()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }

    private fun tap(root: View, text: String) {
        val row = views(root).first { it is TextView && it.text.toString() == text }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Signs the stand-in's patron in ([offersPurchases]: the library takes purchase suggestions), opens settings and taps Feedback. */
    private fun openList(offersPurchases: Boolean = false): Pair<ScreenHost, RecyclerView> {
        val graph = session.signedInGraph()
        // Stores a copy of the gateway data with only isSuggestedPurchasesEnabled changed, before
        // the host is built, so the list sees the flag when it loads.
        if (offersPurchases) graph.sharedPreferenceStorage.get().let { it.setLibraryGatewayData(it.getLibraryGatewayData()!!.copy(isSuggestedPurchasesEnabled = true)) }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.createGraph(startDestination = settings) {
            // Only the actions these screens use are declared, so navigating with any other action
            // would throw.
            fragment<SettingsFragment>(settings) { action(R.id.toFeedbackList) { destinationId = R.id.feedbackListFragment } }
            dialog<FeedbackListFragment>(R.id.feedbackListFragment) {
                action(R.id.to_feedback_input) { destinationId = form }
                action(R.id.to_web_view_fragment) { destinationId = page }
            }
            fragment<Fragment>(form)
            fragment<Fragment>(page)
        }
        idle()
        val fragments = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        tap(fragments.fragments.filterIsInstance<SettingsFragment>().single().requireView(), "Feedback")
        assertEquals(R.id.feedbackListFragment, host.navController.currentDestination!!.id)
        val list = fragments.fragments.filterIsInstance<FeedbackListFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Five shown texts: the title, its subtitle and three topics, as the first test lists
        // them.
        waitFor { texts(list).size == 5 }
        return host to list
    }

    @Test
    fun theFeedbackRowListsTheTopicsAndATopicOpensTheForm() {
        val (host, list) = openList()
        assertEquals(listOf("Send feedback", "Choose what your feedback is about.", "The app", "Our collection", "Suggest a purchase"), texts(list))
        tap(list, "Our collection")
        assertEquals(form, host.navController.currentDestination!!.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        // The topic passes its category key and its shown title as arguments.
        assertEquals("collection" to "Our collection", args.getString("category") to args.getString("title"))
    }

    @Test
    fun aPurchaseSuggestionOpensTheFormUnlessTheLibraryTakesThemOnItsPage() {
        val (host, list) = openList()
        tap(list, "Suggest a purchase")
        assertEquals(form, host.navController.currentDestination!!.id)
        // A second host is built in the same test after the flag is set; the first host's list is
        // not touched again.
        val (offering, offeringList) = openList(offersPurchases = true)
        tap(offeringList, "Suggest a purchase")
        // With the flag on, the same row opens the web page instead of the form.
        assertEquals(page, offering.navController.currentDestination!!.id)
    }
}
