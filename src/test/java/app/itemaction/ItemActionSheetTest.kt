/*
 * Runs MainActivity on the application's graph with a patron signed in through the graph's
 * userSessionManager, searches "atlas" on the search tab and acts on the first result. A title tap
 * and the sheet's availability button must each navigate to WebViewFragment with the bib's
 * arguments and load that bib's page from the session's server. The sheet's shelf buttons must
 * move the title to "for_later", or, while the server is in maintenance, close the sheet and leave
 * the shelf unchanged. The helpers wait on the main looper for at most 30 seconds, and shelf state
 * is read back through the graph's user session.
 */
package app.itemaction

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.delegate.AppComponent
import app.search.ui.SearchResultViewHolder
import app.ui.binding.BibActionsBinding
import app.ui.binding.SearchHeaderBinding
import app.webview.WebViewFragmentArgs
import com.selsanex.R
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.Outcome
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.fragments.shared.webview.WebViewFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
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
import searchresult.SearchResultViewHolder as TitleRowHolder
import standin.StandInSession
import standin.appGraph
import java.time.Duration

/** A search result's taps: the title opens its bib page; a format's action button opens the item action sheet, whose actions reach the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ItemActionSheetTest {
    @get:Rule val session = StandInSession()

    private lateinit var fragment: SearchFragment

    // The search tab with "atlas" searched, and its one result row (the stand-in's S1C101, on the patron's in-progress shelf).
    private fun searchAtlas(): SearchHeaderBinding {
        // Signs in before the activity starts, so the search tab is built for this patron.
        runBlocking { session.appGraph().userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom navigation item navigates to the search fragment, and the idle lets
        // that navigation finish before the host's fragments are read.
        activity.binding.bottomNav.selectedItemId = R.id.navigation_searchfragment
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // single() requires the host to hold only the search fragment after the navigation.
        fragment = host.childFragmentManager.fragments.single() as SearchFragment
        // Passing true submits the query, which starts the search.
        fragment.binding!!.searchBar.searchView.setQuery("atlas", true)
        val list = fragment.binding!!.searchResultsLayout.searchResults
        await { list.findViewHolderForAdapterPosition(0) != null }
        // The first row is the title's header, whose binding holds the title button and the inner
        // list of formats.
        return (list.findViewHolderForAdapterPosition(0) as TitleRowHolder).binding as SearchHeaderBinding
    }

    // Opens the sheet from the row's first format and waits until its shelf buttons are enabled (the shelf entry loaded).
    private fun openSheet(): ItemActionSheet {
        // Position 0 of the header's inner list is the first format's row.
        val format = searchAtlas().recyclerView.findViewHolderForAdapterPosition(0) as SearchResultViewHolder
        format.binding.actionButton.performClick()
        idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<ItemActionSheet>().single()
        // The bibShelfItem condition is also required, because the tests read it as soon as this
        // returns.
        await { sheet.viewModel.bibShelfItem.value != null && binding(sheet).shareButton.isEnabled }
        return sheet
    }

    /**
     * Gets the data binding attached to the sheet's root view, from which the buttons are read.
     */
    private fun binding(sheet: ItemActionSheet) = sheet.requireView().let { androidx.databinding.DataBindingUtil.getBinding<BibActionsBinding>(it)!! }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(until: () -> Boolean) {
        // Each round advances the main looper's clock by 50 ms and sleeps 20 ms of real time, so
        // both delayed tasks and background calls can progress. After 30 seconds it returns
        // without failing, and the assertion that follows reports the failure.
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Returns the shelf of the bib's first shelf entry, or null when the title is on no shelf. The
     * cast fails the test if loading the shelf info is not a success.
     */
    private fun shelfOf(id: String): String? = runBlocking {
        (AppComponent.provideUserSession(session.appGraph()).loadShelfResponse(id) as Outcome.Success<BibShelfInfo>)
            .value.entities?.shelves?.values?.firstOrNull()?.values?.firstOrNull()?.shelf
    }

    /** The web page shows [path] of the running stand-in, a page that names it (fetched here: pages don't load under Robolectric). */
    private fun assertServedPage(path: String) {
        idle()
        // After navigation, the primary fragment of the search fragment's parent manager is the
        // web page just opened.
        val page = (fragment.parentFragmentManager.primaryNavigationFragment as WebViewFragment).binding!!.webView
        val url = shadowOf(page).lastLoadedUrl
        // The loaded URL is the session's address, then the path, then an en-US locale query.
        assertEquals(session.url + path + "?locale=en-US", url)
        assertTrue(java.net.URL(url).readText().contains("<h1>$path</h1>"))
    }

    @Test
    fun aTitleTapOpensItsBibPage() {
        searchAtlas().button.performClick()
        idle()

        val destination = fragment.findNavController().currentBackStackEntry!!
        assertEquals(R.id.webViewFragment, destination.destination.id)
        val args = WebViewFragmentArgs.fromBundle(destination.arguments!!)
        assertEquals(NavigationFlow.BIBS, args.link)
        // The bib id travels in the hashMap of the arguments' values.
        assertEquals("S1C101", args.values.hashMap["bibId"])
        assertServedPage("web/bibs/S1C101")
    }

    @Test
    fun forLaterMovesTheTitleToThatShelfAndClosesTheSheet() {
        val sheet = openSheet()
        // S1C101 starts on the in-progress shelf, so a move to for_later can be seen.
        assertEquals("in_progress", sheet.viewModel.bibShelfItem.value?.shelf)

        binding(sheet).shareButton.performClick()
        // Waits for the sheet to remove itself after the shelf call ends.
        await { !sheet.isAdded }

        assertFalse(sheet.isAdded)
        assertEquals("for_later", shelfOf("S1C101"))
    }

    @Test
    fun aRefusedShelfChangeClosesTheSheetAndLeavesTheShelf() {
        val sheet = openSheet()
        // While maintenance is on, the server refuses the shelf change. It is switched off again
        // before shelfOf reads back the shelf.
        session.server.maintenance = true

        binding(sheet).downloadButton.performClick()
        await { !sheet.isAdded }
        session.server.maintenance = false

        assertFalse(sheet.isAdded)
        assertEquals("in_progress", shelfOf("S1C101"))
    }

    @Test
    fun theFormatActionOpensItsAvailability() {
        val sheet = openSheet()
        val availability = binding(sheet).placeHoldButton
        // The availability button is shown for this format.
        assertEquals(View.VISIBLE, availability.visibility)

        availability.performClick()
        idle()

        val destination = fragment.findNavController().currentBackStackEntry!!
        assertEquals(R.id.webViewFragment, destination.destination.id)
        val args = WebViewFragmentArgs.fromBundle(destination.arguments!!)
        assertEquals(NavigationFlow.BIB_AVAILABILITY, args.link)
        assertEquals("S1C101", args.values.hashMap["bibId"])
        assertServedPage("web/bibs/S1C101/availability")
    }
}
