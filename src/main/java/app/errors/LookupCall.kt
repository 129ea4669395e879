/*
 * Looks up a record by its string id and returns the raw JSON reply.
 */
package app.errors

import retrofit2.Response
import com.google.gson.JsonObject

class LookupCall(private val client: LoginRepository, private val id:String) {
    suspend fun load(): Response<JsonObject> {
        return  client.bibService.lookup(id)
    }
}
