package app.config

/** The library's web whitelist: the hosts its in-app web pages may stay on, comma-separated. */
interface WebWhitelistEntryProvider {
    fun whitelist(): String?
}
