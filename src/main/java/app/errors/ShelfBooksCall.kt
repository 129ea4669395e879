/*
 * Loads one shelf's books as raw JSON, passing the shelf id separately and the stored account id,
 * tags and labels in the body.
 */
package app.errors

import retrofit2.Response
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.ShelvesRequest

class ShelfBooksCall(private val client: LoginRepository, private val shelfId: String, private val tagIds: String, private val labelIds: String) {
    suspend fun load(): Response<JsonObject> {
        // Each id string becomes a one-element list and is not split.
        return client.bibService.getShelfBooks(shelfId, ShelvesRequest(
            accountId = client.sharedPreferenceStorage.accountId.toString(),
            tagIds = listOf(tagIds),
            labelIds = listOf(labelIds)
        ))
    }
}
