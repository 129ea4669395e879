/*
 * Supplies the whitelist as one comma-separated string, and the url of each kind of library page.
 */
package app.config

import app.webview.WebWhitelistTypes

/** The library's web whitelist: the hosts its in-app web pages may stay on, comma-separated. */
interface WebWhitelistEntryProvider {
    fun whitelist(): String?

    /** The url of the library's [type] page, or null when the library has none. */
    fun getConfigValue(type: WebWhitelistTypes): String?
}
