package l4

/** A query the patron searched before, as a row under the search bar. */
data class RecentSearchItem(val query: String)
