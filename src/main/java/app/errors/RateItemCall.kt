/*
 * Sends the key and integer rating to the item rating endpoint, with the rating wrapped in a rate
 * request body.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.requestmodel.RateRequest

class RateItemCall(private val client: LoginRepository, private val key:String, private val rating: Int) {
    suspend fun load(): Response<Unit> {
        return client.bibService.rateItem(key = key, request = RateRequest(rating))
    }
}
