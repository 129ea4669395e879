/*
 * Builds a SavedSearchRequest from the view model's current request, creates it with 409 responses
 * mapped to the conflict key, and turns the outcome into events. Success posts the new id with no
 * message to bibSelected; a ConflictError posts its id and the request to openSettings; any other
 * error posts a null id and the error's text to bibSelected. The loginRepository extension casts
 * bibManager, so bibManager must be a LoginRepository.
 */
package app.search

import app.accountswitch.AccountSessionManager
import app.errors.LoginRepository
import app.errors.SavedSearchCreateCall
import app.error.ConflictError
import app.errors.ErrorMapper
import app.library.LiveEventWrapper
import app.strings2.ErrorStringKey
import com.selsanex.core.datamodels.CreateSavedSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import java.net.HttpURLConnection
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The view model's [SearchViewModel.bibManager] as the repository implementation that runs the calls.
 */
internal val SearchViewModel.loginRepository: LoginRepository get() = bibManager as LoginRepository

/**
 * Saves the current search under [name]. A conflict posts the existing saved search's id together
 * with the request to `saveSearchError`; success and any other error go to `saveSearchResult`.
 */
internal suspend fun saveSearch(name: String, viewModel: SearchViewModel) {
    // Absent request fields fall back to an empty query and the "smart" type, while filters and
    // sort stay null.
    val request = SavedSearchRequest(
        name,
        viewModel.request?.query ?: "",
        viewModel.request?.searchType ?: "smart",
        viewModel.request?.filterPreferences,
        viewModel.request?.sort
    )

    val errorMap = mapOf(HttpURLConnection.HTTP_CONFLICT to ErrorStringKey.CONFLICT_ERROR.key)
    val result = viewModel.loginRepository
        .executeWithErrorMapping<Any?>(
            { SavedSearchCreateCall(viewModel.loginRepository, request).load() },
            ErrorMapper(errorMap),
            viewModel.loginRepository.userSessionManager as AccountSessionManager,
            0
        )

    when (result) {
        is Outcome.Success -> {
            // The body is parsed from a JsonObject with Gson to read the new saved search's id.
            val response = Gson().fromJson(result.value as JsonObject, CreateSavedSearchResponse::class.java)
            viewModel.bibSelected.postValue(LiveEventWrapper(Pair(response.savedSearch.id, null)))
        }
        is Outcome.Error -> {
            when (val error = result.value) {
                is ConflictError -> {
                    // A conflict that carries no id posts 0.
                    val metaDataId = error.metaDataId ?: 0L
                    viewModel.openSettings.postValue(LiveEventWrapper(Pair(metaDataId, request)))
                }
                else -> viewModel.bibSelected.postValue(LiveEventWrapper(Pair<Long?, String?>(null, error.toString())))
            }
        }
        else -> {}
    }
}
