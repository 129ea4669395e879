/*
 * Drives MainActivity's search tab for a signed-in session, step by step: plain searches, the
 * no-results and did-you-mean states, the refine filter dialog, the catalogue/events switch,
 * saving searches in phone and tablet layouts, and the saved searches list. Each test starts with
 * searchTab, which also stores activity and host so the later helpers can reach them, and screen()
 * then reads whatever the nav host currently shows. The helpers find views by walking the view
 * tree and matching visible text. Every click is followed by idling the main looper, because
 * clicks and navigation post their effects instead of applying them at once.
 */
package com.selsanex.ui.fragments.mainfragments.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.savedsearch.SavedSearchFragment2
import app.search.SearchFragment2
import app.search.SearchMode
import app.search.ui.BibItem
import app.searchfilter.FilterItem
import app.searchfilter.SearchFilterFragment
import app.ui.screens.SaveSearchFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.R
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment
import com.selsanex.ui.fragments.shared.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInSession
import standin.appGraph
import standin.signedInGraph

/**
 * The search tab of a signed-in patron, from the launcher: what a search shows, the refine chip,
 * the catalogue/events switch, saving a search and the saved searches' screen.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    @get:Rule val session = StandInSession()
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    /**
     * Polls condition for up to ten seconds, idling the main looper and sleeping 20 ms each pass.
     * The last idle flushes anything posted during the final pass, and the assertion fails the
     * test if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(condition())
    }

    /**
     * Returns view and all its descendants depth first, each parent before its children; a view
     * that is not a ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps only TextViews for which isShown is true, meaning the view and all its ancestors are
     * visible, so the list matches what a user could see, in tree order.
     */
    private fun texts(view: View) = views(view).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun tap(view: View, text: String) {
        // first throws if no shown TextView has exactly this text. A label often has no click
        // listener of its own, so the loop climbs parents until it reaches one that does. If none
        // does, target ends null and the !! below fails the test.
        var target: View? = views(view).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The nav host's primary navigation fragment is its current destination, so the result changes
     * as the tests navigate; host must already be set by searchTab.
     */
    private fun screen() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Each test must call this first: it assigns activity and host, which screen(), tap targets
     * and the snackbar checks all read.
     */
    private fun searchTab(): SearchFragment {
        val graph = session.signedInGraph()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom navigation item navigates to the search destination, and the idle
        // lets that fragment transaction finish before host and its child are read.
        activity.binding.bottomNav.selectedItemId = R.id.navigation_searchfragment
        shadowOf(Looper.getMainLooper()).idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        return screen() as SearchFragment
    }

    private fun search(fragment: SearchFragment, query: String) {
        // Passing true submits the query, so a search request starts rather than only suggestions.
        fragment.binding!!.searchBar.searchView.setQuery(query, true)
        // Also checking the request's query stops a summary left visible by an earlier search from
        // ending the wait too soon.
        waitFor { fragment.binding!!.searchResultsLayout.resultsSummary.visibility == View.VISIBLE && fragment.searchViewModel.request?.query == query }
    }

    /**
     * Only BibItem rows count as results; rows of other types in the adapter are skipped.
     */
    private fun titles(fragment: SearchFragment) = fragment.searchAdapter.currentList.filterIsInstance<BibItem>().map { it.searchBibData.title }

    @Test
    fun noResultsAndDidYouMeanShowAndItsLinkRunsTheSuggestedSearch() {
        val fragment = searchTab()
        val binding = fragment.binding!!
        val state = binding.searchStateLayout
        // Before any query the tab shows the catalogue hint and the category browser.
        assertEquals("Search the catalogue", binding.searchBar.searchView.queryHint.toString())
        assertEquals("Browse categories", binding.searchCategoriesLayout.categoriesTitle.text.toString())

        binding.searchBar.searchView.setQuery("zzqxv", true)
        // The state layout only appears once the search has returned, so the test waits for it
        // instead of idling once.
        waitFor { state.root.visibility == View.VISIBLE }
        assertEquals("No results found", state.subtitleText.text.toString())
        assertEquals(View.GONE, binding.searchResultsLayout.root.visibility)

        binding.searchBar.searchView.setQuery("gardnr", true)
        waitFor { state.subtitleText.text.toString() == "Did you mean gardens?" }
        // The link button's label sits in its first child and gives the suggested search's result
        // count.
        assertEquals("14 results", (state.linkButton.getChildAt(0) as TextView).text.toString())
        state.linkButton.performClick()

        // The suggested search's results, their summary and the page buttons' labels.
        waitFor { binding.searchResultsLayout.resultsSummary.visibility == View.VISIBLE }
        assertEquals(View.GONE, state.root.visibility)
        // With 14 results and five on a page, the first page covers 1 to 5, which makes three
        // pages (1–5, 6–10, 11–14), so the next button points to page 2.
        assertEquals("1 to 5 of 14 results", binding.searchResultsLayout.resultsSummary.text.toString())
        assertEquals("gardens", fragment.searchViewModel.request!!.query)
        assertEquals("Go to page 2", binding.searchResultsLayout.paginationLayout.moveToNextPageButton.text.toString())
    }

    @Test
    fun aSubmittedSearchShowsItsResultsNotTheSuggestions() {
        val fragment = searchTab()
        search(fragment, "river")
        // Moving the clock 300 ms forward lets any delayed suggestion request run. The wait then
        // proves suggestions really arrived, so the GONE check shows that the submitted search
        // keeps them hidden, not that they are missing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        waitFor { fragment.searchViewModel.autocompleteResults.value!!.isNotEmpty() }
        assertEquals(View.GONE, fragment.binding!!.searchSuggestionsLayout.root.visibility)
        assertTrue(fragment.binding!!.searchResultsLayout.searchResults.isShown)
    }

    @Test
    fun theRefineChipOpensTheFilterScreenAndItsResultsComeBack() {
        val fragment = searchTab()
        search(fragment, "river")
        val chip = fragment.binding!!.searchResultsLayout.refineButton
        assertEquals("Refine search", chip.text.toString())

        chip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The filter opens as a dialog fragment under the search fragment's own child manager,
        // tagged SEARCH_FILTER, and not as a navigation destination.
        val filter = fragment.childFragmentManager.findFragmentByTag("SEARCH_FILTER") as SearchFilterFragment
        // The item is selected through the listener instead of by tapping a row. The filter then
        // recounts, and the wait lets the count settle at 1 before the button label is read.
        filter.onItemSelected(FilterItem("juvenile", SearchFilterCategory.AUDIENCE))
        waitFor { filter.filterViewModel.filterDataModel?.resultCount == 1 }
        // The results button lives in the dialog's own window, so the search starts from that
        // window's decor view; the label carries the count of one.
        tap(filter.requireDialog().window!!.decorView, "View results (1)")

        // The dialog leaving the fragment manager marks the hand-back of the filtered results to
        // the search screen.
        waitFor { !filter.isAdded }
        assertEquals(listOf("Little River Fox"), titles(fragment))
        // The chip's label gains the number of active filters in parentheses.
        assertEquals("Refine search (1)", chip.text.toString())
        // The filter's results are the first page: its summary, and no page button.
        assertEquals("1 to 1 of 1 results", fragment.binding!!.searchResultsLayout.resultsSummary.text.toString())
        assertFalse(fragment.binding!!.searchResultsLayout.paginationLayout.moveToNextPageButton.isShown)
    }

    @Test
    fun theFilterScreensGroupsAreTitledAndAFormatRowFilters() {
        val fragment = searchTab()
        search(fragment, "river")
        fragment.binding!!.searchResultsLayout.refineButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (fragment.childFragmentManager.findFragmentByTag("SEARCH_FILTER") as SearchFilterFragment).requireDialog().window!!.decorView
        val list = views(dialog).filterIsInstance<RecyclerView>().single()
        // Measuring and laying out by hand at 1080 by 4000 makes the RecyclerView bind enough rows
        // for every group. texts only sees rows that exist as children, so this runs before every
        // read.
        fun shown() = list.run { measure(1080, 4000); layout(0, 0, 1080, 4000); texts(this) }
        assertTrue(shown().toString(), shown().containsAll(listOf("Audience", "Format", "Language", "Availability", "Sort by")))
        tap(list, "Format")
        // Tapping the Format group expands it, and its rows' labels may carry a count such as the
        // (2) on BK.
        waitFor { shown().containsAll(listOf("Books", "BK (2)", "Movies, TV and video")) }
        tap(list, "BK (2)")
        // Picking that row updates the results button to that row's count of two.
        waitFor { "View results (2)" in texts(dialog) }
    }

    @Test
    fun theSwitchOpensTheSearchTypesAndEventsChangesTheMode() {
        val fragment = searchTab()
        val switch = fragment.binding!!.searchBar.switchButton
        assertEquals(View.VISIBLE, switch.visibility)

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The switch adds SearchFragment2 as a child of the search fragment; single fails if it
        // opened twice or not at all.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<SearchFragment2>().single()
        tap(sheet.requireView(), "Events")

        assertEquals(SearchMode.EVENTS, fragment.searchViewModel.searchModeLiveData.value)
        // Picking a mode also removes the sheet.
        assertTrue(fragment.childFragmentManager.fragments.none { it is SearchFragment2 && it.isAdded })

        // In events mode a search opens the library's events search page: the text encoded in its address, as its title.
        fragment.binding!!.searchBar.searchView.setQuery("arts & crafts", true)
        // In events mode a submitted query navigates to a WebViewFragment, so the wait covers both
        // the navigation and the page model receiving its address.
        waitFor { (screen() as? WebViewFragment)?.pageViewModel?.navigationUrl?.value != null }
        // In the query parameter the spaces become %20 and the ampersand %26, while the toolbar
        // title keeps the text as typed.
        assertTrue((screen() as WebViewFragment).pageViewModel.navigationUrl.value!!.contains("web/events/search?q=arts%20%26%20crafts&locale="))
        assertEquals("arts & crafts", (screen() as WebViewFragment).binding!!.toolbar.title)
    }

    /** Saves the current search under [name] through the save sheet. */
    private fun save(fragment: SearchFragment, name: String) {
        fragment.binding!!.searchResultsLayout.saveSearchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The save sheet is added to the nav host's child manager, not the search fragment's, so
        // it is looked up there.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SaveSearchFragment>().single()
        sheet.binding.searchQueryText.setText(name)
        // Nothing waits here. Callers wait on the outcome, which is either the Search saved
        // snackbar or the replace dialog.
        sheet.binding.saveSearchButton.performClick()
    }

    @Test
    fun aSearchIsSavedAndItsSnackbarOpensTheListWhereItIsRemoved() {
        val fragment = searchTab()
        search(fragment, "gardens")
        save(fragment, "My gardens")
        // The snackbar is drawn in the activity window, so the whole decor view is searched for
        // its text.
        waitFor { "Search saved" in texts(activity.window.decorView) }

        // The snackbar's action navigates to the saved searches list, which then becomes screen().
        tap(activity.window.decorView, "View all saved searches")
        val list = screen() as SavedSearchFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.saved_search_list)!!
        waitFor { "My gardens" in texts(rows) }
        // Filtering to the two names ignores the other text in the rows. Rivers, saved before this
        // test, is listed before the new entry.
        assertEquals(listOf("Rivers", "My gardens"), texts(rows).filter { it == "Rivers" || it == "My gardens" })
        // Index 1 takes the second row's action button, which belongs to My gardens by the order
        // just checked.
        views(rows).filter { it.id == R.id.saved_search_action }[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The action sheet is found in the list's parent fragment manager, and its second button
        // removes the saved search.
        list.parentFragmentManager.fragments.filterIsInstance<SavedSearchFragment2>().single().binding.secondButton.performClick()

        waitFor { "My gardens" !in texts(rows) }
        assertTrue("Rivers" in texts(rows))
    }

    /**
     * The sw600dp qualifier selects the tablet layout, where saving goes through a dialog with its
     * own text field and button.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheSaveDialogSavesTheSearch() {
        val fragment = searchTab()
        search(fragment, "gardens")
        fragment.binding!!.searchResultsLayout.saveSearchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog returns the dialog shown most recently, here the save dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.query_edit_text)!!.setText("Garden books")
        dialog.findViewById<View>(R.id.save_search_button)!!.performClick()

        waitFor { "Search saved" in texts(activity.window.decorView) }
        // The search named Rivers has id 1, as the replace test shows, so an id above 1 means a
        // new entry was created.
        assertTrue(fragment.savedSearchId!! > 1L)
    }

    @Test
    fun savingUnderATakenNameAsksAndReplacesIt() {
        val fragment = searchTab()
        search(fragment, "gardens")
        save(fragment, "Rivers")
        // The name Rivers is already taken, so a MaterialDialog asks before saving. The wait needs
        // it both created and showing.
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(views(dialog.window!!.decorView).filterIsInstance<TextView>().any { it.text.toString() == "Replace saved search?" })

        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming overwrites the existing entry, so the fragment takes that entry's id, 1,
        // instead of a new one.
        waitFor { fragment.savedSearchId == 1L }
        waitFor { "Search saved" in texts(activity.window.decorView) }
    }

    @Test
    fun theSavedSearchesHeaderOpensTheListAndARowRunsItsSearch() {
        val fragment = searchTab()
        // Focusing the text field brings up the saved searches panel, and its adapter is then
        // awaited with two items.
        fragment.binding!!.searchBar.searchView.findViewById<EditText>(R.id.search_src_text)!!.requestFocus()
        val saved = fragment.binding!!.savedSearchesLayout.root
        val panel = fragment.binding!!.savedSearchesLayout.recyclerView
        waitFor { panel.adapter!!.itemCount == 2 }
        // Measuring and laying out makes the panel's RecyclerView create its rows so their text
        // can be found and tapped.
        panel.measure(1080, 2000)
        panel.layout(0, 0, 1080, 2000)

        // The panel's Saved searches header opens the full list, and a row there runs its search
        // on a new search screen.
        tap(saved, "Saved searches")
        val list = screen() as SavedSearchFragment
        waitFor { "Rivers" in texts(list.requireView()) }
        tap(list.requireView(), "Rivers")

        val search = screen() as SearchFragment
        // A search opened from the list gets SAVED_SEARCHES as its from argument, and its results
        // fill one page of five.
        assertEquals(NavigatedFrom.SAVED_SEARCHES, search.navArgs.from)
        waitFor { titles(search).size == 5 }
        assertEquals("river", search.searchViewModel.request!!.query)
    }
}
