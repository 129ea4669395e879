package app.errors

import com.selsanex.core.datamodels.ShelvesRequest
import util.ListFactory

/**
 * Tag and label id strings each go through ListFactory.listOf; account id is read from shared
 * preferences at load time.
 */
class ShelfBooksCall(private val client: LoginRepository, private val shelfId: String, private val tagIds: String, private val labelIds: String) {
    suspend fun load(): Response<FetchShelvesMetadata> {
        return client.bibService.getShelfBooks(shelfId, ShelvesRequest(
            accountId = client.sharedPreferenceStorage.accountId().toString(),
            tagIds = ListFactory.listOf(tagIds),
            labelIds = ListFactory.listOf(labelIds)
        ))
    }
}
