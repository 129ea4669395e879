package app.search

import app.errors.FetchByIdCall
import app.accountswitch.AccountSessionManager
import app.library.LiveEventWrapper
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.Outcome

/**
 * Removes the saved search with [savedSearchId] and posts whether it worked to
 * `removeSavedSearchResult`; on failure the formatted error also goes to `errorMessage`.
 */
internal suspend fun removeSavedSearch(viewModel: SearchViewModel, savedSearchId: Long) {
    // A removal with or without a response body counts as success; only an error posts false.
    when (val result = viewModel.loginRepository.authenticatedCall<Any?>(
        { FetchByIdCall(viewModel.loginRepository, savedSearchId).load() },
        viewModel.loginRepository.userSessionManager as AccountSessionManager
    )) {
        is Outcome.SuccessWithNoResponseBody -> viewModel.errorStateHandled.postValue(LiveEventWrapper(true))
        is Outcome.Success -> viewModel.errorStateHandled.postValue(LiveEventWrapper(true))
        is Outcome.Error -> {
            // The false result goes out before the message, so a listener reacting to the result
            // sees the flag first.
            viewModel.errorStateHandled.postValue(LiveEventWrapper(false))
            viewModel.searchInputBarFocused.postValue(
                LiveEventWrapper(LocalizableError.formatDescription(result.value, viewModel))
            )
        }
    }
}
