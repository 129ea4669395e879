/*
 * Sends SavedSearchUpdateCall with 409 responses mapped to the conflict key and the repository's
 * session manager, then posts events. Success posts savedSearchId with no message to bibSelected;
 * a ConflictError posts its id, or 0 if absent, and the request to openSettings; other errors post
 * a null id with a message looked up by key to bibSelected.
 */
package app.search

import app.accountswitch.AccountSessionManager
import app.error.ConflictError
import app.errors.ErrorMapper
import app.error.ServerError
import app.errors.SavedSearchUpdateCall
import app.library.LiveEventWrapper
import app.strings2.ErrorStringKey
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import java.net.HttpURLConnection

/**
 * Updates the saved search with [savedSearchId] to [updatedRequest]. A conflict posts the existing
 * saved search's id together with the request to `saveSearchError`; success and any other error go
 * to `saveSearchResult`, errors as a localized string.
 */
internal suspend fun updateSavedSearch(viewModel: SearchViewModel, savedSearchId: Long, updatedRequest: SavedSearchRequest) {
    val errorMap = mapOf(HttpURLConnection.HTTP_CONFLICT to ErrorStringKey.CONFLICT_ERROR.key)
    val result = viewModel.loginRepository
        .executeWithErrorMapping<Any?>(
            { SavedSearchUpdateCall(viewModel.loginRepository, savedSearchId, updatedRequest).load() },
            ErrorMapper(errorMap),
            viewModel.loginRepository.userSessionManager as AccountSessionManager,
            0
        )

    // SuccessWithNoResponseBody and other outcomes post nothing, so no result event follows them.
    when (result) {
        is Outcome.Success -> viewModel.bibSelected.postValue(LiveEventWrapper(Pair(savedSearchId, null)))
        is Outcome.Error -> {
            when (val error = result.value) {
                is ConflictError -> {
                    val metaDataId = error.metaDataId ?: 0L
                    viewModel.openSettings.postValue(LiveEventWrapper(Pair(metaDataId, updatedRequest)))
                }
                is ServerError -> {
                    // A ServerError is looked up by its errorKey; any other error uses its
                    // toString() as the key.
                    viewModel.bibSelected.postValue(LiveEventWrapper(Pair(null, viewModel.getStringForKey(error.errorKey))))
                }
                else -> viewModel.bibSelected.postValue(
                    LiveEventWrapper(Pair(null, viewModel.getStringForKey(error.toString())))
                )
            }
        }
        else -> {}
    }
}
