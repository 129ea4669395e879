/*
 * Reads the stored gateway data on every call, with no caching, to answer both whitelist
 * questions: which hosts are allowed, and which library page url applies.
 */
package app.config

import android.net.Uri
import app.credentials.SharedPreferenceStorage
import app.library.DismissInterceptor
import app.webview.WebWhitelistTypes

/**
 * The graph's provider over the stored library information; kind 0 is the web whitelist provider,
 * kind 1 the web view's check whether a link stays on the library's pages.
 */
class SharedPreferenceWrapper(
    @JvmField val sharedPreferenceStorage: SharedPreferenceStorage,
    @JvmField val kind: Int
) : WebWhitelistEntryProvider, DismissInterceptor {

    /**
     * Null when no gateway data or no entry list is stored. Entries are joined with bare commas.
     */
    override fun whitelist(): String? =
        sharedPreferenceStorage.getLibraryGatewayData()?.webWhitelistEntries?.joinToString(",")

    /** Home is the library's home link; log-in and cookie reset are pages of the gateway (-Dlibrary.api.url). */
    override fun getConfigValue(type: WebWhitelistTypes): String? = when (type) {
        WebWhitelistTypes.HOME -> sharedPreferenceStorage.getLibraryGatewayData()?.homeLink
        WebWhitelistTypes.LOGIN -> gateway() + "web/login"
        WebWhitelistTypes.COOKIE_RESET -> gateway() + "web/logout"
    }

    /**
     * The gateway base comes from the library.api.url system property, with a local fallback. The
     * paths are appended directly, so the base must end in a slash.
     */
    private fun gateway() = System.getProperty("library.api.url", "http://127.0.0.1:8089/")

    /** A link whose host is on the library's whitelist is the library's own. */
    override fun shouldHandleUri(uri: Uri): Boolean {
        val host = uri.host ?: return false
        // An entry matches itself and its subdomains, and a leading dot limits it to subdomains.
        // With entry x, the hosts x and m.x match, but otherx does not, because the suffix checked
        // is .x.
        return sharedPreferenceStorage.getLibraryGatewayData()?.webWhitelistEntries?.any { host == it || host.endsWith(if (it.startsWith(".")) it else ".$it") } == true
    }
}
