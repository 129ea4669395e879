package app.library

import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.network.ApiService
import app.strings2.SharedPreferencesLocaleProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.SoftwareKeyStore
import standin.StandInServer
import java.nio.file.Paths

/** The start's library load: the library's information is stored; a server under maintenance gives that error. */
@RunWith(RobolectricTestRunner::class)
class LibraryInformationLoaderTest {
    @Test
    fun loadsAndStoresTheLibraryOrReportsMaintenance() = runBlocking {
        SoftwareKeyStore.install()
        val server = StandInServer(Paths.get("stubs/server/data.json"))
        val retrofit = Retrofit.Builder().baseUrl(server.start(0)).addConverterFactory(GsonConverterFactory.create()).build()
        try {
            val context = RuntimeEnvironment.getApplication()
            val storage = SharedPreferenceStorage(context)
            val gateway = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
            val loader = LibraryInformationLoader(context, storage, gateway)

            assertNull(loader.loadLibraryInformation())
            assertEquals("Riverside Public Library", SharedPreferenceStorage(context).libraryGatewayData.fullName)

            server.maintenance = true
            assertTrue(loader.loadLibraryInformation()!!.isUnderMaintenance)
        } finally {
            server.stop()
        }
    }
}
