/*
 * Runs a tapped suggestion as a search on the given fragment: hides the suggestions, submits the
 * text with the other three arguments null, then puts the text into the search field.
 */
package tasks

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * [kind] 23: a tapped suggestion runs its search: the suggestions close and the search field shows
 * the suggestion's text.
 */
class DispatchRunnable(val kind: Int, val fragment: SearchFragment, val text: String) : Runnable {
    override fun run() {
        fragment.hideSearchSuggestions()
        fragment.submitSearch(text, null, null, null)
        // submitSearch marked the search as requested, so this text change loads no suggestions.
        fragment.binding?.searchBar?.searchView?.setQuery(text, false)
    }
}
