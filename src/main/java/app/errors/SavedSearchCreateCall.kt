/*
 * Creates a saved search by converting the request to a JSON object before sending, and returns
 * the service's raw JSON reply.
 */
package app.errors

import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.google.gson.JsonObject
import retrofit2.Response

class SavedSearchCreateCall(private val client: LoginRepository, private val request: SavedSearchRequest) {
    suspend fun load(): Response<JsonObject> {
        return  client.bibService.createSavedSearch(request.toJsonObject())
    }
}
