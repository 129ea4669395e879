/*
 * Asks the preferences endpoint for suggestions of type KEYWORD that match the given key.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.SuggestionDataModel

class KeywordCall(private val client: LoginRepository, private val key:String) {
    suspend fun load(): Response<SuggestionDataModel>
    {
        return client.bibService.getPreferences("KEYWORD", key)
    }
}
