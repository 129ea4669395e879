package l4

/** A section title in the search list. */
data class SearchHeaderItem(val title: String)
