package app.search

import app.errors.SearchCall
import app.library.DisplayEmpty
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SearchRequest

/**
 * Runs [request] and hands the mapped results on. A did-you-mean suggestion is kept only on the
 * first load and when it would give more than 10 results. On error an empty state is posted, with
 * a refresh button unless the service is under maintenance.
 */
internal suspend fun search(viewModel: SearchViewModel, request: SearchRequest) {
    when (val result = viewModel.loginRepository.executeForResult(
        SearchCall(viewModel.loginRepository, request)
    )) {
        is Outcome.Success -> {
            val searchData = (result.value as BibSearchResponse).catalogSearchData
            val querySuggestion = searchData.didYouMeanQuerySuggestion
            val resultCount = searchData.didYouMeanResultCount
            // A suggestion needs both the query and its count; either one missing drops it.
            val suggestion = if (querySuggestion != null && resultCount != null) {
                SearchSuggestion(querySuggestion, resultCount)
            } else {
                null
            }
            // Kept only above 10 results and on the first load, so 10 results gives no suggestion
            // and paging or reloading clears it.
            viewModel.didYouMean = if (suggestion != null && suggestion.resultCount > 10 && viewModel.isFirstLoad) suggestion else null

            viewModel.handleResults(viewModel.searchResultsMapper.mapToSearchResults((result.value as BibSearchResponse)), false)
        }
        is Outcome.Error -> {
            // An error clears the suggestion so an old one is not shown over the empty state.
            viewModel.didYouMean = null
            viewModel.searchErrorEvent.j(
                DisplayEmpty(
                    LocalizableError.formatDescription(result.value, viewModel.stringsSource),
                    R.drawable.prime_icon_noresults,
                    null,
                    if (!result.value.isUnderMaintenance) viewModel.localizeString(ErrorStringKey.REFRESH_BUTTON.key) else null,
                    null,
                    null
                )
            )
        }
        else -> {}
    }
}
