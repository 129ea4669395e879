package app.search

import app.errors.PromosCall
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchResults
import com.selsanex.core.datamodels.requestmodel.PromosDataModel
import com.selsanex.core.datamodels.requestmodel.PromosModel
import com.selsanex.core.datamodels.requestmodel.PromosRequest

/**
 * Loads promo cards for a set of search results and labels each one with localized
 * recommendation and content type strings. The results are shown whatever the outcome.
 */
internal suspend fun loadPromos(viewModel: SearchViewModel, promosRequest: PromosRequest, searchResults: SearchResults) {
    when (val result = viewModel.loginRepository.executeForResult(
        PromosCall(viewModel.loginRepository, promosRequest)
    )) {
        is Outcome.Error -> {
            // On error the promos are cleared before the results are shown, so stale promos from
            // an earlier search never appear.
            viewModel.pagedBibs.value = emptyList<PromosModel>()
            viewModel.showResults(searchResults)
        }
        is Outcome.Success -> {
            val dataModel = result.value as PromosDataModel
            val promos = dataModel.mapToData()
            for (model in promos) {
                // Labels are filled in place on the mapped models before posting, so observers
                // never see them unlabeled.
                model.libraryRecommendedLabel = viewModel.localize(model.recommendationType)
                model.contentTypeLabel = viewModel.localize(model.contentType)
            }
            viewModel.pagedBibs.value = promos
            viewModel.showResults(searchResults)
        }
        // With no body, promos are not posted at all; the previous value stays.
        Outcome.SuccessWithNoResponseBody -> viewModel.showResults(searchResults)
    }
}
