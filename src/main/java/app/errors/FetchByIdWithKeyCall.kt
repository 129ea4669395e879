/*
 * Fetches raw JSON for a key, scoped to the branch id that is read from preference storage on each
 * load.
 */
package app.errors

import com.google.gson.JsonObject
import retrofit2.Response

class FetchByIdWithKeyCall(private val client: LoginRepository, private val key:String) {
    suspend fun load(): Response<JsonObject> {
        return client.bibService.fetchByIdWithKey(
            branch = client.sharedPreferenceStorage.branchId(),
            key = key
        )
    }
}
