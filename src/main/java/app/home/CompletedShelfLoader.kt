/*
 * Runs a ShelfBooksCall for the completed shelf of the given account through the login
 * repository's session wrapper, then passes true to viewModel.isAddedToCompleted.j on success and
 * false on error.
 */
package app.home

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.ShelfType
import app.errors.LoginRepository
import app.errors.ShelfBooksCall

class CompletedShelfLoader(
    private val viewModel: HomeViewModel,
    private val accountId: Long,
    private val query: String,
) {
    suspend fun load() {
        val repository = viewModel.loginRepository as LoginRepository
        // accountId is sent as its decimal string, so 42L becomes "42".
        val outcome = repository.executeWithSession(
            ShelfBooksCall(
                repository = repository,
                shelfType = ShelfType.COMPLETED.identifier,
                accountId = accountId.toString(),
                query = query,
            ),
            repository.errorHandler,
        )

        when (outcome) {
            is Outcome.Success -> {
                viewModel.isAddedToCompleted.j(true)
            }

            is Outcome.Error -> {
                viewModel.isAddedToCompleted.j(false)
            }
        }
    }
}
