package app.session

import app.credentials.SharedPreferenceStorage

/** The stored session as the HTTP client sends it: the cookies the last log-in left in storage. */
class SessionStorageAdapter(private val sharedPreferenceStorage: SharedPreferenceStorage) {
    /** The stored cookies as one Cookie header value, or null when no session is stored. */
    fun cookieHeader(): String? =
        (sharedPreferenceStorage.cookies as List<*>?)?.filterNotNull()?.joinToString("; ")?.ifEmpty { null }
}
