/*
 * Calls the fetch endpoint for one numeric id and expects no response body.
 */
package app.errors

import retrofit2.Response

class FetchByIdCall(private val client: LoginRepository, private val id:Long) {
    suspend fun load(): Response<Unit> {
        return client.bibService.fetchById(id)
    }
}
