package app.library.support

import app.config.DashboardManager
import app.errors.LoginRepository
import app.strings2.LocalizableError
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentModel
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import mappers.DefaultFailureMapper

/** The home sections' web content: the first page of the library's posts of one kind. */
object WebContentFetcher {
    suspend fun fetch(manager: DashboardManager, type: WebContentPostType, order: SortingOrder): Outcome<WebContentModel, LocalizableError> {
        val repository = manager as LoginRepository
        val outcome = repository.callWithErrorMapping<JsonObject, LocalizableError>(
            { repository.bibService.fetchWebContentPosts(type.value, 10, 1, order.value) }, DefaultFailureMapper())
        return if (outcome is Outcome.Success) Outcome.Success(Gson().fromJson(outcome.value, WebContentModel::class.java))
        else outcome as Outcome<WebContentModel, LocalizableError>
    }
}
