/*
 * Submits a checkout, passing the request's own account id (not the stored one) alongside the full
 * request.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest

class CheckoutCall(private val client: LoginRepository, private val request: CheckoutRequest) {
    suspend fun load(): Response<CheckoutDataModel> {
        return client.bibService.checkout(request.accountId, request)
    }

}
