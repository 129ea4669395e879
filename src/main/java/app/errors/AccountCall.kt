/*
 * Fetches the current account as raw JSON, reading the stored account id anew on each load.
 */
package app.errors

import retrofit2.Response
import com.google.gson.JsonObject

class AccountCall(private val client: LoginRepository) {
    suspend fun load(): Response<JsonObject> {
        return client.bibService.getAccount(accountId = client.sharedPreferenceStorage.accountId)
    }
}
