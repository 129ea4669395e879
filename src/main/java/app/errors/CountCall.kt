/*
 * Passes the given count to the service's count endpoint and returns the reply as a saved-search
 * model.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.SavedSearchDataModel

class CountCall(private val client: LoginRepository, private val count: Int) {
    suspend fun load(): Response<SavedSearchDataModel>
    {
        return client.bibService.getCount(count)
    }
}
