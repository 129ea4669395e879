package app.errors

import com.selsanex.core.datamodels.requestmodel.SearchRequest

/**
 * Sends the request as a JSON object built by toJsonObject at load time.
 */
class SearchCall (private val client: LoginRepository, private val request: SearchRequest) {
    suspend fun load(): Response<SearchApiSchema> {
        return client.bibService.search(request.toJsonObject())
    }
}
