package app.search

/** A did-you-mean query and the number of results it would give. */
internal data class SearchSuggestion(val query: String, val resultCount: Int)
