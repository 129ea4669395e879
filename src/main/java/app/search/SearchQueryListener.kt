/*
 * Connects the search field to the search screen. Every text change may schedule suggestions. A
 * submit either runs a normal search or, outside SEARCH mode, opens the events search page. Flags
 * on the fragment and the view model decide which text changes skip suggestions.
 */
package app.search

import android.net.Uri
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * The search field's query listener (the role the merged Material helper plays for the search
 * screen): typing loads suggestions, submitting runs the search.
 */
class SearchQueryListener(val fragment: SearchFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        val viewModel = fragment.searchViewModel
        // A text change schedules suggestions only in SEARCH mode, and not on arrival from saved
        // searches. searchRequested works as a one-shot skip: one text change is consumed and the
        // flag is cleared instead of scheduling.
        if (viewModel.searchModeLiveData.value == SearchMode.SEARCH && viewModel.navigatedFrom != NavigatedFrom.SAVED_SEARCHES) {
            // Example: with searchRequested true, the next change only clears the flag; the change
            // after that schedules suggestions.
            if (!fragment.searchRequested) {
                viewModel.scheduleSuggestions(newText)
            } else {
                fragment.searchRequested = false
            }
        }
        // navigatedFrom is reset to OTHER on every call, so the saved-searches exception covers
        // only the first text change.
        viewModel.navigatedFrom = NavigatedFrom.OTHER
        // True tells the SearchView that the change was handled.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // The save button shows unless the screen was opened from HOME.
        fragment.updateSaveSearchButton(false, fragment.navArgs.from != NavigatedFrom.HOME)
        // A null query is submitted as empty text.
        val text = query ?: ""
        if (fragment.searchViewModel.searchModeLiveData.value == SearchMode.SEARCH) {
            fragment.submitSearch(text, null, null, null)
        } else {
            // Outside SEARCH mode the text is the events search's: the library's events search
            // page (flow EVENTS_SEARCH, its link filled with the "query", encoded for the link) opens in
            // the in-app web page, titled with the text.
            fragment.searchViewModel.searchTermLiveData.value = text
            fragment.searchViewModel.setSearchMode(SearchSection.EVENTS_SEARCH)
            fragment.findNavController().navigate(ToBibPage(text, NavigationFlow.EVENTS_SEARCH, Presenter.SEARCH, Arguments(hashMapOf("query" to Uri.encode(text)))))
        }
        // Returning true keeps the SearchView from running its own default search action.
        return true
    }
}
