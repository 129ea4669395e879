package l4

import com.selsanex.core.datamodels.Suggestion

/** A keyword suggestion as a row of the search list. */
data class SearchSuggestionItem(val suggestion: Suggestion)
