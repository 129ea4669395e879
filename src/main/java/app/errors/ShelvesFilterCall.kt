/*
 * Filters shelves by key and shelf name, sending the stored account id and the nullable rating in
 * the body.
 */
package app.errors

import com.google.gson.JsonObject
import com.selsanex.core.datamodels.ShelvesRequest
import retrofit2.Response

class ShelvesFilterCall(private val client: LoginRepository, private val key:String, private val shelfName:String, private val id:String, private val rating: Boolean?) {
    suspend fun load(): Response<JsonObject> {
        // The id argument fills the request's shelfName field, which is separate from the
        // shelfName value passed to the call.
        return  client.bibService.filterShelves(key = key, shelfName = shelfName, request =
            ShelvesRequest(accountId = client.sharedPreferenceStorage.accountId.toString(), shelfName = id, rating = rating)
        )    }
}
