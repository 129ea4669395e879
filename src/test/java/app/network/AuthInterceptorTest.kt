/*
 * Logs in with a plain OkHttp client to get a session cookie from the StandInSession server, then
 * stores that cookie. A session check is sent through a client that carries AuthInterceptor. The
 * server reports the session live while the cookie is stored and expired once storage is cleared,
 * which shows that the interceptor reads storage on each request.
 */
package app.network

import app.session.SessionStorageAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession
import standin.testStorage

/** The client sends the session stored after log-in; once signed out it sends none. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    @get:Rule val session = StandInSession()

    @Test
    fun storedSessionCookieReachesTheServer() {
        val base = session.url
        val login = Request.Builder().url(base + "v1/login")
            .post("""{"username":"21000000000011","password":"1234"}""".toRequestBody("application/json".toMediaType())).build()
        // Only the name=value part before the first semicolon is kept, so cookie attributes are
        // dropped. The call throws if no Set-Cookie header comes back.
        val cookie = OkHttpClient().newCall(login).execute().use { it.header("Set-Cookie")!!.substringBefore(";") }
        val storage = testStorage()
        storage.cookies = listOf(cookie)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(storage, SessionStorageAdapter(storage))).build()
        val check = Request.Builder().url(base + "v1/users/101/session").build()
        assertEquals("""{"expired":false}""", client.newCall(check).execute().use { it.body!!.string() })

        // The same client is reused, so clearing storage is the only change between the two
        // checks.
        storage.clear()
        assertEquals("""{"expired":true}""", client.newCall(check).execute().use { it.body!!.string() })
    }
}
