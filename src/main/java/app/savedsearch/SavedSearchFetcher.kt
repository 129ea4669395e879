/*
 * Loads one page of saved searches for SavedSearchViewModel by running CountCall through the
 * repository's authenticatedCall; on success it publishes the mapped model to searchModelMutable,
 * and any other outcome leaves it unchanged.
 */
package app.savedsearch

import app.errors.LoginRepository
import app.errors.CountCall
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SavedSearchDataModel
import app.accountswitch.AccountSessionManager
import app.strings2.LocalizableError

class SavedSearchFetcher(private val viewModel: SavedSearchViewModel, private val page: Int) {

    suspend fun fetch() {
        // The view model's manager must be a LoginRepository holding an AccountSessionManager, or
        // a cast throws.
        val repository = viewModel.bibManager as LoginRepository
        val result: Outcome<SavedSearchDataModel, LocalizableError> = repository.authenticatedCall(
            { CountCall(repository, page).load() },
            repository.userSessionManager as AccountSessionManager
        )
        when (result) {
            is Outcome.Success -> viewModel.searchModelMutable.value = result.value.mapToData()
            is Outcome.Error -> Unit
            else -> Unit
        }
    }
}
