package app.errors

/**
 * Always requests preferences of type "KEYWORD" for the given key.
 */
class KeywordCall(private val client: LoginRepository, private val key:String) {
    suspend fun load(): Response<PreferenceListResponse>
    {
        return client.bibService.getPreferences("KEYWORD", key)
    }
}
