/*
 * Routes a search row's click by kind, casting the item to the row type that kind names.
 */
package l4

import app.search.SearchItemClickHandler

/** Hands a clicked row to [handler]: [kind] 0 a recent query, 1 a suggestion. */
class SearchItemDelegate(val handler: SearchItemClickHandler, val kind: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (kind) {
            // Any kind but 0 means a suggestion; an item of the other type throws on the cast.
            0 -> handler.onRecentSearch(item as RecentSearchItem)
            else -> handler.onSuggestion(item as SearchSuggestionItem)
        }
    }
}
