/*
 * Sends the caller-built promos request unchanged and returns the parsed promos model, adding
 * nothing from stored preferences.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.requestmodel.PromosDataModel
import com.selsanex.core.datamodels.requestmodel.PromosRequest

class PromosCall (private val client: LoginRepository, private val request: PromosRequest) {
    suspend fun load(): Response<PromosDataModel> {
        return client.bibService.getPromos(request)
    }
}
