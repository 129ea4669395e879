package app.errors

/**
 * One request per load; the key is passed through unchanged.
 */
class FetchByKeyCall(private val client: LoginRepository, private val key:String) {
    suspend fun load(): Response<LookupApiSchema> {
        return client.bibService.fetchByKey(key)
    }
}
