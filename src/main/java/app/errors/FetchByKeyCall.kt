/*
 * Fetches raw JSON for a key, with no account or branch id added.
 */
package app.errors

import retrofit2.Response
import com.google.gson.JsonObject

class FetchByKeyCall(private val client: LoginRepository, private val key:String) {
    suspend fun load(): Response<JsonObject> {
        return client.bibService.fetchByKey(key)
    }
}
