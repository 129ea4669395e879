/*
 * Updates the saved search with the given numeric id, sending the request converted to a JSON
 * object and returning raw JSON.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.google.gson.JsonObject

class SavedSearchUpdateCall(private val client: LoginRepository, private val id:Long, private val request: SavedSearchRequest) {
    suspend fun load(): Response<JsonObject> {
        return  client.bibService.updateSavedSearch(id, request.toJsonObject())
    }
}
