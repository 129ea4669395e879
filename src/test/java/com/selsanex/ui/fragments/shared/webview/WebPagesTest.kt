package com.selsanex.ui.fragments.shared.webview

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph
import standin.signedInGraph

/**
 * The in-app web pages the screens open, through the app's graph for a signed-in patron: each flow's
 * link is a page of the running stand-in (pages don't load under Robolectric: the test fetches the
 * address the WebView was given), which names the page it is.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost

    /**
     * Signs in before building the host, then sets the main graph so the home screen is the
     * starting screen.
     */
    @Before
    fun setUp() {
        val graph = session.signedInGraph()
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.setGraph(R.navigation.main_navigation)
        settle()
    }

    /** Runs the main looper until [until] holds (10 s at most), or for a moment without one. */
    private fun settle(until: (() -> Boolean)? = null) {
        // Waits 200 ms when there is no condition and up to 10 s when there is one.
        val end = System.currentTimeMillis() + if (until == null) 200 else 10_000
        // The do-while always idles at least once, then stops as soon as the condition holds or
        // time runs out.
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (until?.invoke() != true && System.currentTimeMillis() < end)
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun screen() = (host.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The clickable rows of the screen's list with more than [least] items, once loaded. */
    private fun rows(least: Int): List<View> {
        var list: RecyclerView? = null
        // The predicate stores the matching RecyclerView in `list` as a side effect and returns
        // whether one with more than `least` items has appeared.
        settle { list = screen().view?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull { (it.adapter?.itemCount ?: 0) > least }; list != null }
        // A raw 1080 passed as a MeasureSpec has mode bits of zero, which is UNSPECIFIED with a
        // size of 1080; measuring and laying out by hand creates the child rows so they can be
        // read.
        list!!.measure(1080, 4000)
        list!!.layout(0, 0, 1080, 4000)
        // Only clickable rows are returned, so headers and spacers drop out.
        return (0 until list!!.childCount).map { list!!.getChildAt(it) }.filter { it.hasOnClickListeners() }
    }

    /** Taps [view], checks that the web page opened on a page the stand-in serves, gives that page's path and goes back. */
    private fun pageOf(view: View): String {
        view.performClick()
        settle { screen() is WebViewFragment }
        val url = shadowOf((screen() as WebViewFragment).binding!!.webView).lastLoadedUrl
        // The assertion message is the URL itself, so a failure shows the address that was
        // actually loaded.
        assertTrue(url, url.startsWith(session.url + "web/"))
        // For a URL ending in `/web/borrowing/fees`, this gives the path `web/borrowing/fees`.
        val path = Uri.parse(url).path!!.removePrefix("/")
        assertTrue(URL(url).readText().contains("<h1>$path</h1>"))
        // Popping back returns to the list, so the caller can tap its next row.
        host.navController.popBackStack()
        settle()
        return path
    }

    @Test
    fun homeTilesBorrowingRowsAndShelvesOpenTheirPages() {
        val header = (screen() as HomeFragment).binding!!
        // The four header tiles map to the overdue, coming-due, ready-holds and fees pages, in
        // that order.
        val tiles = listOf(header.overdueLayout, header.dueSoonLayout, header.readyLayout, header.feeOwedLayout).map { pageOf(it) }
        assertEquals(listOf("checked-out/overdue", "checked-out/coming-due", "holds/ready", "fees").map { "web/borrowing/$it" }, tiles)

        host.navController.navigate(R.id.navigation_borrowing)
        // `rows(3)` is called again for every tap because the list is rebuilt after each return.
        val borrowing = rows(3).indices.map { pageOf(rows(3)[it]) }
        // `containsAll` leaves the order of the borrowing rows unchecked.
        assertTrue(borrowing.toString(), borrowing.containsAll(listOf("web/borrowing/checked-out", "web/borrowing/holds/paused", "web/borrowing/history")))

        host.navController.navigate(R.id.navigation_lists)
        // Only the first three shelf rows are followed.
        val shelves = (0 until 3).map { pageOf(rows(3)[it]) }
        assertEquals(listOf("shelves", "shelves/in_progress", "shelves/completed").map { "web/users/101/$it" }, shelves)
    }

    @Test
    fun aNewsCardOpensItsPage() {
        var card: View? = null
        settle { card = views(screen().requireView()).firstOrNull { (it as? TextView)?.text == "Holiday hours" }; card != null }
        // Climbs from the card's title up to the first clickable ancestor, which is the card
        // itself.
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
        // A news card opens its page in another activity rather than in the in-app WebView, so the
        // page address is read from the started intent.
        val opened = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity.dataString
        assertEquals(session.url + "web/news/holiday-hours", opened)
        assertTrue(URL(opened).readText().contains("<h1>web/news/holiday-hours</h1>"))
    }
}
