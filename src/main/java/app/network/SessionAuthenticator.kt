/*
 * OkHttp treats a null result as giving up, so it makes no second attempt and returns the 401
 * response as the call's result.
 */
package app.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The client's answer to a 401. It holds no credentials, so it gives the 401 back to the caller:
 * the repositories sign in again through their SessionRefresher and retry once
 * (BaseRepository.callWithRefresh).
 */
class SessionAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
