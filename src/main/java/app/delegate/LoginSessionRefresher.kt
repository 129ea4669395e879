/*
 * Resolves link keys to full URLs. It reads the bundled settings' targets for each locale, tries
 * the user's locale before the default one, and puts the API base from a system property in front
 * of the path.
 */
package app.delegate

import app.config.LocalizationSource
import app.config.LocalizedStrings
import app.config.SettingsLoader

/**
 * A merged class; its kind 8 is the links source (AppComponent.provideNetworkSettings): the link
 * of a key from the bundled settings' targets, in the user's locale or else the default one, on
 * the gateway's host (a page's path on -Dlibrary.api.url, as createRetrofit's base URL). Its
 * kind 6 (the card storage) is CardsStorageImpl.
 */
class LoginSessionRefresher(val kind: Int, private val dataSource: LocalizedStrings) : LocalizationSource {

    private fun targets(localeKey: String?): Map<String, String>? {
        val loader = dataSource.settingsProvider as SettingsLoader
        // Settings load on the first lookup, and later calls reuse them once they are loaded.
        if (loader.settings == null) loader.load()
        return localeKey?.let { loader.settings?.globalSettings?.get(it)?.targets }
    }

    private fun localeKeys(): List<String?> =
        listOf(dataSource.localeProvider.getLocale()?.toLanguageTag(), dataSource.defaultLocale)

    override fun getLocalizedString(key: String): String? =
        localeKeys().firstNotNullOfOrNull { targets(it)?.get(key) }?.let(::onGateway)

    override fun getLocalizedEntries(): List<String> =
        localeKeys().firstNotNullOfOrNull { targets(it) }?.values?.map(::onGateway) ?: emptyList()

    /**
     * The path is appended to the base exactly as it is, so either the base or the path must
     * supply the slash between them.
     */
    private fun onGateway(path: String) = System.getProperty("library.api.url", "http://127.0.0.1:8089/") + path
}
