/*
 * Fetches one page of web-content posts of a given type and order. The service call is wrapped so
 * that failures come back as a LocalizableError inside the Outcome instead of being thrown.
 */
package app.library.support

import app.config.DashboardManager
import app.errors.LoginRepository
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentModel
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import mappers.DefaultFailureMapper

/** The home sections' web content: the first page of the library's posts of one kind. */
object WebContentFetcher {
    /**
     * A suspend function, so it must be called from a coroutine.
     */
    suspend fun fetch(manager: DashboardManager, type: WebContentPostType, order: SortingOrder): Outcome<WebContentModel, LocalizableError> {
        // The cast throws ClassCastException unless the manager is a LoginRepository.
        val repository = manager as LoginRepository
        // The literals 10 and 1 go to fetchWebContentPosts between the type and order values.
        // DefaultFailureMapper turns failures into LocalizableError.
        return repository.callWithErrorMapping<WebContentModel, LocalizableError>(
            { repository.bibService.fetchWebContentPosts(type.value, 10, 1, order.value) }, DefaultFailureMapper())
    }
}
