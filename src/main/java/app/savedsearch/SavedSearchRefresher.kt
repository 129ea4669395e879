/*
 * Runs FetchByIdCall for one saved search ID through the repository's authenticatedCall and
 * reports the result to SavedSearchViewModel: any success, with or without a body, reloads page 1
 * and sets refreshStatus to true, while an error sets it to false and publishes the
 * LocalizableError.
 */
package app.savedsearch

import app.errors.LoginRepository
import app.errors.FetchByIdCall
import app.accountswitch.AccountSessionManager
import com.selsanex.core.datamodels.Outcome
import app.strings2.LocalizableError

class SavedSearchRefresher(
    private val viewModel: SavedSearchViewModel,
    private val libraryId: Long
) {

    suspend fun refresh() {
        val repository = viewModel.bibManager as LoginRepository
        val result: Outcome<Unit, LocalizableError> = repository.authenticatedCall(
            { FetchByIdCall(repository, libraryId).load() },
            repository.userSessionManager as AccountSessionManager
        )
        when (result) {
            is Outcome.SuccessWithNoResponseBody -> {
                // The reload is launched before the flag is set, so observers may see true while
                // page 1 is still loading.
                viewModel.loadPage(1)
                viewModel.refreshStatusMutable.value = true
            }

            is Outcome.Success -> {
                // Any success reloads; the list always restarts at page 1, not the
                // current page.
                viewModel.loadPage(1)
                viewModel.refreshStatusMutable.value = true
            }

            is Outcome.Error -> {
                viewModel.refreshStatusMutable.value = false
                viewModel.errorMutable.value = result.value
            }
        }
    }
}
