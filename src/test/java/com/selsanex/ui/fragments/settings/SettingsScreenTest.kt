/*
 * Tests the settings screen for a patron signed in during setUp, with the library information
 * loaded first. The host's graph holds SettingsFragment under a generated id and a plain Fragment
 * for the feedback list, reached through the R.id.toFeedbackList action declared on the settings
 * destination. The tests read the list's texts, tap rows by their text through the nearest
 * clickable ancestor, answer the log-out dialog, and push a fragment result to check that the card
 * row refreshes. waitFor polls the main looper for results that arrive asynchronously.
 */
package com.selsanex.ui.fragments.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.delegate.AppComponent
import com.selsanex.R
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The settings screen for a patron signed in on the stand-in, with an empty feedback list screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val session = StandInSession()
    private lateinit var graph: AppComponent
    private lateinit var host: ScreenHost
    /**
     * Generated at run time, so these ids cannot clash with the app's resource ids.
     */
    private val settings = View.generateViewId()
    private val feedbackList = View.generateViewId()

    @Before
    fun setUp() {
        graph = session.appGraph()
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        }
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.createGraph(startDestination = settings) {
            // The action is declared on the settings destination, so navigating with
            // R.id.toFeedbackList from the screen resolves to feedbackList.
            fragment<SettingsFragment>(settings) { action(R.id.toFeedbackList) { destinationId = feedbackList } }
            fragment<Fragment>(feedbackList)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to ten seconds, then asserts once more, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * single() fails unless exactly one SettingsFragment is attached to the nav host.
     */
    private fun screen() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()

    private fun list() = screen().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Keeps hidden TextViews too, dropping only empty texts.
     */
    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() }

    /**
     * Taps the first view whose text matches, through its nearest ancestor with a click listener,
     * then runs the main looper so the result is applied.
     */
    private fun tap(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }.let { row ->
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheCardAndTheRowsAndARowOpensItsScreen() {
        // The first two texts are the card's initials and the patron's name, followed by the rows
        // in list order.
        assertEquals(listOf("AR", "Ada Reader", "Manage library cards", "Account settings", "Unregister my account", "Preferred locations", "About this app", "Feedback", "Log out"),
            texts(list()))
        tap(list(), "Feedback")
        assertEquals(feedbackList, host.navController.currentDestination!!.id)
    }

    @Test
    fun logOutAsksFirstThenSignsThePatronOut() {
        tap(list(), "Log out")
        // The confirmation is the newest dialog; the !! fails the test if it has no window.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("Are you sure you want to log out?" in texts(dialog))
        // The dialog's button also reads "Log out", so the search starts from the dialog's root
        // and not the settings list.
        tap(dialog, "Log out")
        waitFor { !graph.userSessionManager.get().isSignedIn() }
    }

    @Test
    fun aCardSwitchReportedByAChildScreenRefreshesTheCardRow() {
        // Signs in with a second card first, so a refreshed card row must show another name.
        runBlocking { graph.userSessionManager.get().switchCard("21000000000029", "4321", NavigationTransition.FROM_LOGIN) }
        // The result is set on the same child fragment manager that holds SettingsFragment, under
        // the key the screen is expected to listen on.
        host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.setFragmentResult("isCardSwitched", bundleOf("isCardSwitched" to true))
        // Index 1 is the slot for the name, as in the first test.
        waitFor { texts(list())[1] == "Ben Borrower" }
    }
}
