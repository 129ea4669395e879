/*
 * Tests the in-app web page fragment and its dialog form, hosted in ScreenHost or MainActivity
 * under Robolectric. Robolectric records a WebView's URLs instead of loading them, so the tests
 * check `lastLoadedUrl` and drive navigation by calling the WebViewClient's
 * `doUpdateVisitedHistory` themselves. Every test first signs in through `signedInHost`, then
 * opens a page either as a plain fragment, inside the main navigation graph, or through
 * MainActivity's bottom tabs. The `settle` and polling loops alternate looper idling with real
 * sleeps so that background work can post its results back to the main thread.
 */
package com.selsanex.ui.fragments.shared.webview

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.borrowing.ToWebFragment
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
 * The in-app web page (and its dialog shape) as a screen: the page's address reaches the WebView
 * (pages don't load under Robolectric), the toolbar shows the title; share and download.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageScreenTest {
    @get:Rule val session = StandInSession()

    /**
     * Set only by `signedInHost`, so every helper that reads `host` needs that call to have run
     * first.
     */
    private lateinit var host: ScreenHost

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * These arguments are built once per test instance from the visit-website flow and the
     * `catalogTitle` key, and every page opened here reuses them.
     */
    private val catalogue = ToWebFragment(NavigationFlow.VISIT_WEBSITE, "catalogTitle", Presenter.WEBVIEW).arguments

    /**
     * `signedInGraph()` runs before the activity is built, so the host starts with a signed-in
     * session.
     */
    private fun signedInHost() {
        val graph = session.signedInGraph()
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
    }

    private fun settle() {
        // Runs 100 rounds of an idle followed by a 20 ms sleep, about 2 s in all, giving
        // background threads time to post back to the main looper.
        for (i in 0 until 100) { idle(); Thread.sleep(20) }
    }

    /**
     * Arguments are set before `show`, so the fragment has them when it is created; the default
     * adds the page to the content frame with `commitNow`, and a dialog passes its own `show`.
     */
    private fun <F : Fragment> open(page: F, show: (F) -> Unit = {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }): F {
        signedInHost()
        page.arguments = catalogue
        show(page)
        settle()
        return page
    }

    /**
     * Goes down two levels of primary navigation fragment, from the host's nav host to its current
     * page; the cast fails if that page is not a WebViewFragment.
     */
    private fun currentPage() = host.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as WebViewFragment

    /**
     * Flattens the tree depth-first, listing each view before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only TextViews that are leaves contribute text; a ViewGroup contributes only what its
     * children hold.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun pageOpensWithItsTitle() {
        val page = open(WebViewFragment())
        val binding = page.binding!!
        assertEquals(page.pageViewModel.navigationUrl.value, shadowOf(binding.webView).lastLoadedUrl)
        // The loaded address is the catalogue path with the `locale=en-US` query added.
        assertTrue(shadowOf(binding.webView).lastLoadedUrl.endsWith("/riverside/?locale=en-US"))
        assertEquals("Catalogue", binding.toolbar.title)
    }

    @Test
    fun shareHandsThePageToTheShareSheet() {
        val page = open(WebViewFragment())
        // The toolbar item with the id `action_user_switch` is the one whose tap starts the share
        // chooser.
        page.binding!!.toolbar.menu.performIdentifierAction(R.id.action_user_switch, 0)
        idle()
        // The started activity is the chooser, and the actual send intent is carried inside its
        // EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(page.pageViewModel.navigationUrl.value, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun downloadGoesToTheDownloadManagerAndItsEndIsShown() {
        val page = open(WebViewFragment())
        val file = session.url + "riverside/files/hours.pdf"
        // The listener arguments are URL, user agent, content disposition, MIME type and a content
        // length of 10.
        shadowOf(page.binding!!.webView).downloadListener.onDownloadStart(file, "", "", "application/pdf", 10)
        val manager = host.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(manager).requestCount)
        assertEquals(file, shadowOf(shadowOf(manager).getRequest(0)).uri.toString())

        // A completion broadcast for download id 0 triggers the "Download complete" message
        // checked below.
        host.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        // Polls for up to 30 s, because the message appears only after the broadcast has been
        // handled on the main looper.
        val until = System.currentTimeMillis() + 30_000
        while (!texts(host.window.decorView).contains("Download complete") && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
        assertTrue(texts(host.window.decorView).contains("Download complete"))
    }

    @Test
    fun dialogPageOpensWithItsTitle() {
        val page = open(DialogWebViewFragment()) { it.show(host.supportFragmentManager, null) }
        val binding = page.binding!!
        assertEquals(page.dialogViewModel.navigationUrl.value, shadowOf(binding.webView).lastLoadedUrl)
        assertEquals("Catalogue", binding.toolbar.title)
    }

    /** Signed in, the catalogue page as the app's graph shows it (its `webViewFragment`). */
    private fun openCatalogueInTheGraph() {
        // Inflates the main graph, makes `webViewFragment` its start destination and passes the
        // catalogue arguments as the start arguments, so the page is opened the way the app's
        // navigation opens it.
        signedInHost()
        val graph = host.navController.navInflater.inflate(R.navigation.main_navigation)
        graph.setStartDestination(R.id.webViewFragment)
        host.navController.setGraph(graph, catalogue)
        settle()
    }

    @Test
    fun aLinkOnTheLibrarysPagesOpensItsPageAndBackReturns() {
        openCatalogueInTheGraph()
        val first = currentPage()
        val link = session.url + "locations/nowhere"
        val webView = first.binding!!.webView
        // Reports a visit to `link` as the WebView would, and the client answers by opening a new
        // page for it.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, link, false)
        settle()

        val second = currentPage()
        // The new page loads the link with the locale query appended, for example
        // `locations/nowhere?locale=en-US`.
        assertEquals("$link?locale=en-US", shadowOf(second.binding!!.webView).lastLoadedUrl)
        host.onBackPressedDispatcher.onBackPressed()
        settle()
        // Going back restores the very same fragment instance, not a copy of it.
        assertSame(first, currentPage())
    }

    @Test
    fun aBranchLinkOnTheLibrarysPagesOpensThatBranchsPage() {
        openCatalogueInTheGraph()
        // Each pass taps a branch link, checks the detail title and goes back, so the next pass
        // starts again from the catalogue page.
        for ((code, name) in listOf("NOR" to "North Branch", "CEN" to "Central Branch")) {
            val webView = currentPage().binding!!.webView
            shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, session.url + "locations/$code", false)
            settle()
            val branch = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as LocationDetailFragment
            assertEquals(name, branch.binding.toolbar.title)
            host.onBackPressedDispatcher.onBackPressed()
            settle()
        }
    }

    @Test
    fun aSearchLinkOnABorrowingPageRunsTheSearchOnTheSearchTab() {
        signedInHost()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // The lambda looks the screen up again on every call because the current fragment changes
        // as the tabs and pages change.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!! }
        activity.binding.bottomNav.selectedItemId = R.id.navigation_borrowing
        val until = System.currentTimeMillis() + 30_000
        // Polls for up to 30 s until the borrowing list shows "Checked Out".
        while (!texts(screen().requireView()).contains("Checked Out") && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
        var row: View? = views(screen().requireView()).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Checked Out" }
        // Walks up from the label until it reaches an ancestor with a click listener, which relies
        // on some ancestor of the row being clickable.
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        settle()
        val webView = (screen() as WebViewFragment).binding!!.webView
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, session.url + "v2/search?query=kitchen", false)
        settle()

        // A search link on the borrowing page switches the bottom navigation to the search tab.
        assertEquals(R.id.navigation_searchfragment, activity.binding.bottomNav.selectedItemId)
        val search = screen() as SearchFragment
        // This loop reuses the deadline set on the borrowing tab, so both waits share one 30 s
        // budget; `idleFor` also moves the clock forward 50 ms, which lets delayed tasks run.
        while (!texts(search.requireView()).contains("Mountain Kitchen") && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20)
        }
        assertTrue(texts(search.requireView()).toString(), texts(search.requireView()).contains("Mountain Kitchen"))
        // The borrowing tab kept its own screens: the checked-out page over the borrowing list.
        activity.binding.bottomNav.selectedItemId = R.id.navigation_borrowing
        settle()
        // Going back to the borrowing tab shows the checked-out page again, with the borrowing
        // list still beneath it on the back stack.
        assertEquals(R.id.webViewFragment, nav.currentDestination!!.id)
        assertEquals(R.id.navigation_borrowing, nav.previousBackStackEntry!!.destination.id)
    }
}
