package app.locations3

import android.os.Looper
import android.webkit.CookieManager
import appcontext.AppContextHolder
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.network.ApiService
import app.network.WebViewCookieJar
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import java.nio.file.Paths
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.SoftwareKeyStore
import standin.StandInServer

/** The branch list (locations tab) against the stand-in: the library's branches A to Z, each with its opening label. */
@RunWith(RobolectricTestRunner::class)
class LocationsViewModelTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun listsTheBranchesAToZWithTheirOpeningStatus() {
        SoftwareKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(context)
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))
        val retrofit = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().cookieJar(WebViewCookieJar(CookieManager.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
        val viewModel = LocationsViewModel(strings, context, SharedPreferencesLocaleProvider(storage, 0), storage, repository,
            LibraryInformationLoader(context, storage, repository), { false }, AnalyticsTracer())
        viewModel.locations.observeForever { }

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.locations.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val branches = viewModel.locations.value!!.locations
        assertEquals(listOf("Central Branch", "East Branch", "North Branch"), branches.map { it.name })
        assertEquals("1 Main Street", branches[0].address?.street)
        assertTrue(branches.all { it.formattedTime.toString().matches(Regex("^(Open|Closed)( .*)?$")) })
    }
}
