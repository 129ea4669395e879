/*
 * Runs the borrowing tab under Robolectric on a minimal two-destination graph: the borrowing
 * screen and a plain Fragment. rows waits for the list adapter's data, forces a layout pass so the
 * RecyclerView attaches its rows, and returns the attached row views. texts gives a row's
 * non-empty texts in view order, which is label then value. The tests check the first, last and
 * one middle row, and that tapping a status row navigates to the second destination with borrowing
 * kept beneath it on the back stack.
 */
package com.selsanex.ui.fragments.mainfragments.borrowing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R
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

/** The borrowing tab against the stand-in, for a signed-in patron. */
@RunWith(RobolectricTestRunner::class)
class BorrowingScreenTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost
    /**
     * Raw destination id given to the plain Fragment in setUp; a status row's click must land on
     * it.
     */
    private val web = 2131362800

    @Before
    fun setUp() {
        val graph = session.signedInGraph()
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // Only the borrowing screen and a target for its row clicks are in the graph, so the test
        // does not depend on the rest of the app's navigation.
        host.navController.graph = host.navController.createGraph(startDestination = R.id.navigation_borrowing) {
            fragment<BorrowingFragment>(R.id.navigation_borrowing)
            fragment<Fragment>(web)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 10 seconds, then asserts the condition once more so a timeout fails the
     * test.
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

    private fun rows(): List<View> {
        val screen = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<BorrowingFragment>().single()
        // The screen's view and a non-empty adapter list are both needed before its RecyclerView
        // can be found and laid out.
        waitFor { screen.view != null && screen.listAdapter.currentList.isNotEmpty() }
        val list = views(screen.requireView()).filterIsInstance<RecyclerView>().single()
        // Raw ints without mode bits are UNSPECIFIED measure specs; the following layout call
        // fixes the list to 1080 by 4000 so that every row is attached.
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        // Only attached children are returned, which is why the layout above is tall enough for
        // the whole list.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Empty texts are dropped, so a row reads as its label followed by its value.
     */
    private fun texts(row: View) = views(row).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    @Test
    fun listsThePatronsAccountStatus() {
        val shown = rows().map { texts(it) }
        assertEquals(listOf("Checked Out", "0"), shown.first())
        assertEquals(listOf("Fees", "\$0.00"), shown.last())
        assertTrue(listOf("Ready for pickup", "0") in shown)
    }

    @Test
    fun aStatusRowOpensItsWebPage() {
        // first() throws if no row's first text is "Overdue".
        rows().first { texts(it).first() == "Overdue" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(web, host.navController.currentDestination!!.id)
        // The borrowing screen stays directly beneath the opened page on the back stack.
        assertEquals(R.id.navigation_borrowing, host.navController.previousBackStackEntry!!.destination.id)
    }
}
