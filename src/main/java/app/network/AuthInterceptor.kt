/*
 * Runs once per request as an OkHttp interceptor, so every call passes through it before reaching
 * the network.
 */
package app.network

import app.credentials.SharedPreferenceStorage
import app.session.SessionStorageAdapter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session with every call: the session cookies from storage, unless the request
 * already carries a Cookie header.
 */
class AuthInterceptor(
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val sessionStorage: SessionStorageAdapter
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cookies = sessionStorage.cookieHeader()
        // A Cookie header already on the request takes precedence, and when nothing is stored the
        // request goes on unchanged.
        if (cookies == null || request.header("Cookie") != null) return chain.proceed(request)
        // header() replaces rather than appends, so the request carries exactly one Cookie header.
        return chain.proceed(request.newBuilder().header("Cookie", cookies).build())
    }
}
