package M4

/** The header over a page of results: its title and subtitle. */
data class SearchHeader(val title: String, val subtitle: String)
