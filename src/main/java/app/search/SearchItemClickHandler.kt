/*
 * Turns taps on recent searches, suggestions and categories into a call to the fragment's
 * submitSearch. Only categories supply a search type, filters and sort; the other two pass nulls.
 */
package app.search

import com.selsanex.core.datamodels.SearchCategory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import l4.RecentSearchItem
import l4.SearchSuggestionItem

/** Row clicks of the search screen's lists: a recent query, a suggestion or a category runs its search. */
class SearchItemClickHandler(val fragment: SearchFragment) {
    fun onRecentSearch(item: RecentSearchItem) {
        fragment.submitSearch(item.query, null, null, null)
    }

    fun onSuggestion(item: SearchSuggestionItem) {
        // The suggestions list closes before the search starts.
        fragment.hideSearchSuggestions()
        fragment.submitSearch(item.suggestion.text, null, null, null)
    }

    /** A category runs the search its URL describes; the category list closes. */
    fun onCategory(category: SearchCategory) {
        // The request is built from the category only to read the query, type, filters and sort
        // passed below.
        val request = SearchRequest.from(category)
        fragment.hideCategories()
        fragment.submitSearch(request.query, request.searchType, request.filterPreferences, request.sort)
    }
}
