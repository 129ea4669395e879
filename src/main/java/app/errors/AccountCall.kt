package app.errors

/**
 * Account id is read from shared preferences on each load, not stored.
 */
class AccountCall(private val client: LoginRepository) {
    suspend fun load(): Response<AccountSettingsSchema> {
        return client.bibService.getAccount(accountId = client.sharedPreferenceStorage.accountId())
    }
}
