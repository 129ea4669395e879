/*
 * Loads shelves as raw JSON, building the request from the stored account id as text, the list
 * name and the shelf id string.
 */
package app.errors

import retrofit2.Response
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.ShelvesRequest

class FetchShelvesCall(private val client: LoginRepository, private val shelfIds:String, private val listName: String) {
    suspend fun load(): Response<JsonObject> {
        // The shelf id string is sent unsplit as a one-element label list.
        return client.bibService.getShelves(
            ShelvesRequest(
                accountId = client.sharedPreferenceStorage.accountId.toString(),
                name = listName,
                labelIds = listOf(shelfIds)
            )
        )
    }
}
