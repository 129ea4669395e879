package app.search

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.Suggestion
import com.selsanex.core.datamodels.SuggestionDataModel

/**
 * Loads keyword suggestions for [query]; nothing is requested for a null or empty query. On error
 * the suggestions are cleared.
 */
internal suspend fun loadSuggestions(query: String?, viewModel: SearchViewModel) {
    // A null or empty query returns without touching the posted suggestions.
    if (query == null || query.isEmpty()) {
        return
    }
    when (val result = viewModel.bibManager.getSuggestions(query)) {
        is Outcome.Success -> {
            val suggestions = (result.value as SuggestionDataModel).suggestions
            // True only when suggestions arrived and the current query value is null or an empty
            // list.
            viewModel.showSearchView.postValue((suggestions?.isNotEmpty() == true && (viewModel.autocompleteResults.value == null || viewModel.autocompleteResults.value == emptyList<Suggestion>())))
            // A null suggestion list is posted as empty so observers never get null.
            viewModel.autocompleteResults.postValue((result.value as SuggestionDataModel).suggestions ?: emptyList<Suggestion>())
        }
        is Outcome.Error -> viewModel.autocompleteResults.postValue(emptyList<Suggestion>())
        else -> {}
    }
}
