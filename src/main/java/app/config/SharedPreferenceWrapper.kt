package app.config

import app.credentials.SharedPreferenceStorage

/**
 * The graph's provider over the stored library information; kind 0 is the web whitelist provider.
 */
class SharedPreferenceWrapper(
    @JvmField val sharedPreferenceStorage: SharedPreferenceStorage,
    @JvmField val kind: Int
) : WebWhitelistEntryProvider {

    override fun whitelist(): String? =
        sharedPreferenceStorage.getLibraryGatewayData()?.webWhitelistEntries?.joinToString(",")
}
