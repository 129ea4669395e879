package app.errors

/**
 * Takes an Int count and returns a response typed as CountryResponse.
 */
class CountCall(private val client: LoginRepository, private val count: Int) {
    suspend fun load(): Response<CountryResponse>
    {
        return client.bibService.getCount(count)
    }
}
