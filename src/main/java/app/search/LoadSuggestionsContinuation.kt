package app.search

import app.errors.KeywordCall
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
    when (val result = viewModel.loginRepository.executeForResult(
        KeywordCall(viewModel.loginRepository, query)
    )) {
        is Outcome.Success -> {
            val suggestions = (result.value as SuggestionDataModel).suggestions
            // True only when suggestions arrived and the current query value is null or an empty
            // list.
            viewModel.hasSuggestions.j((suggestions?.isNotEmpty() == true && (viewModel.currentQuery.d() == null || viewModel.currentQuery.d() == emptyList<Suggestion>())))
            // A null suggestion list is posted as empty so observers never get null.
            viewModel.suggestionsResult.j((result.value as SuggestionDataModel).suggestions ?: emptyList<Suggestion>())
        }
        is Outcome.Error -> viewModel.suggestionsResult.j(emptyList<Suggestion>())
        else -> {}
    }
}
