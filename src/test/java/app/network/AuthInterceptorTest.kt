package app.network

import app.credentials.SharedPreferenceStorage
import app.session.SessionStorageAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SoftwareKeyStore
import standin.StandInServer
import java.nio.file.Paths

/** The client sends the session stored after log-in; once signed out it sends none. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    @Test
    fun storedSessionCookieReachesTheServer() {
        SoftwareKeyStore.install()
        val server = StandInServer(Paths.get("stubs/server/data.json"))
        val base = server.start(0)
        try {
            val login = Request.Builder().url(base + "v1/login")
                .post("""{"username":"21000000000011","password":"1234"}""".toRequestBody("application/json".toMediaType())).build()
            val cookie = OkHttpClient().newCall(login).execute().use { it.header("Set-Cookie")!!.substringBefore(";") }
            val storage = SharedPreferenceStorage(RuntimeEnvironment.getApplication())
            storage.cookies = listOf(cookie)
            val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(storage, SessionStorageAdapter(storage))).build()
            val check = Request.Builder().url(base + "v1/users/101/session").build()
            assertEquals("""{"expired":false}""", client.newCall(check).execute().use { it.body!!.string() })

            storage.clear()
            assertEquals("""{"expired":true}""", client.newCall(check).execute().use { it.body!!.string() })
        } finally {
            server.stop()
        }
    }
}
