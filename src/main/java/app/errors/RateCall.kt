/*
 * Submits a rating for the keyed entry, wrapping the integer rating in a rate request body.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.requestmodel.RateRequest

class RateCall(private val client: LoginRepository, private val key: String, private val rating: Int) {
    suspend fun load(): Response<Unit> {
        return client.bibService.rate(key = key, request = RateRequest(rating))
    }
}
