/*
 * Runs a search by converting the request to a JSON object, and returns the reply parsed as a
 * search response.
 */
package app.errors

import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import retrofit2.Response

class SearchCall (private val client: LoginRepository, private val request: SearchRequest) {
    suspend fun load(): Response<BibSearchResponse> {
        return client.bibService.search(request.toJsonObject())
    }
}
