package app.errors

import com.selsanex.core.datamodels.requestmodel.PromosRequest

/**
 * The request object is passed as is, not converted to JSON.
 */
class PromosCall (private val client: LoginRepository, private val request: PromosRequest) {
    suspend fun load(): Response<PromosResponse> {
        return client.bibService.getPromos(request)
    }
}
