/*
 * Hosts SavedSearchFragment alone in a ScreenHost whose nav graph, built in setUp, holds only the
 * list and a blank Fragment as the search destination. A row tap is therefore checked through the
 * destination and arguments it navigates with, not through a real search screen. The signed-in
 * session supplies one saved search, Rivers. Each test waits until it is laid out as a row, then
 * either taps the row or removes it through its action sheet.
 */
package com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.savedsearch.SavedSearchFragment2
import com.selsanex.R
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import org.junit.Assert.assertEquals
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

/** The saved searches list against the stand-in, for a signed-in patron: run a search, remove one. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchListTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost
    /**
     * The two destination ids of the graph built in setUp; tapping a row makes the list navigate
     * to search, as the first test asserts.
     */
    private val list = 2131362790
    private val search = 2131362791

    @Before
    fun setUp() {
        val graph = session.signedInGraph()
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // Setting the graph creates the start destination, SavedSearchFragment, and the idle below
        // completes that transaction.
        host.navController.graph = host.navController.createGraph(startDestination = list) {
            fragment<SavedSearchFragment>(list)
            fragment<Fragment>(search)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to ten seconds, idling the main looper and pausing 20 ms between checks, and
     * fails the test if the condition never held.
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
     * The list is the only SavedSearchFragment under the nav host; single throws if it is missing
     * or added twice.
     */
    private fun screen() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        .filterIsInstance<SavedSearchFragment>().single()

    /**
     * Measuring and laying out on every call makes the RecyclerView bind rows for the current
     * data, so the returned rows follow the latest list.
     */
    private fun rows(): List<View> {
        val recycler = screen().requireView().findViewById<RecyclerView>(R.id.saved_search_list)!!
        recycler.measure(1080, 2000)
        recycler.layout(0, 0, 1080, 2000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * A row's name is taken from its first TextView in tree order.
     */
    private fun names() = rows().map { row -> views(row).filterIsInstance<TextView>().first().text.toString() }

    @Test
    fun aRowRunsItsSearchFromSavedSearches() {
        waitFor { names() == listOf("Rivers") }
        rows().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(search, host.navController.currentDestination!!.id)
        // The destination's arguments hold the saved request, the SAVED_SEARCHES origin and a
        // title equal to the saved search's name.
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals("river", (args.getParcelable<SearchRequest>("request"))!!.query)
        assertEquals(NavigatedFrom.SAVED_SEARCHES, args.getSerializable("from"))
        assertEquals("Rivers", args.getString("title"))
    }

    @Test
    fun removingThroughTheActionSheetEmptiesTheList() {
        waitFor { names() == listOf("Rivers") }
        // The row's action view opens the action sheet instead of running the search.
        rows().single().findViewById<View>(R.id.saved_search_action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The action sheet is added to the list's parent fragment manager, so it is looked up
        // there.
        val sheet = screen().parentFragmentManager.fragments.filterIsInstance<SavedSearchFragment2>().single()
        // The sheet's second button removes the saved search.
        sheet.binding.secondButton.performClick()

        // Once the last search is removed, the list has no rows and shows the no_ss_title view
        // with its No results text.
        waitFor { rows().isEmpty() && screen().requireView().findViewById<View>(R.id.no_ss_title)!!.visibility == View.VISIBLE }
        assertEquals("No results", screen().requireView().findViewById<TextView>(R.id.no_ss_title)!!.text.toString())
    }
}
