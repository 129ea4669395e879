/*
 * Runs CountCall with argument 1 as an authenticated call, then posts the mapped savedSearch list
 * to errorState on success or an empty list on error; other outcomes post nothing.
 */
package app.search

import app.accountswitch.AccountSessionManager
import app.errors.CountCall
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SavedSearchDataModel

/**
 * Loads the saved searches into `loadedSavedSearch`; on error it gets an empty list.
 */
internal suspend fun loadSavedSearch(viewModel: SearchViewModel) {
    when (val result = viewModel.loginRepository.authenticatedCall<Any?>(
        { CountCall(viewModel.loginRepository, 1).load() },
        viewModel.loginRepository.userSessionManager as AccountSessionManager
    )) {
        is Outcome.Success -> {
            // The cast requires a successful body to be a SavedSearchDataModel.
            val savedSearchData = result.value as SavedSearchDataModel
            viewModel.errorState.postValue(savedSearchData.mapToData().savedSearch)
        }
        is Outcome.Error -> viewModel.errorState.postValue(emptyList())
        else -> {}
    }
}
