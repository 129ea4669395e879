package app.errors

/**
 * One lookup per load; the id string is passed through unchanged.
 */
class LookupCall(private val client: LoginRepository, private val id:String) {
    suspend fun load(): Response<DigitalItemApiSchema> {
        return  client.bibService.lookup(id)
    }
}
