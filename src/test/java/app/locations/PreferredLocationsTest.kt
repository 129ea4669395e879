package app.locations

import android.os.Looper
import android.webkit.CookieManager
import appcontext.AppContextHolder
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.SharedPreferenceStorage
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.network.ApiService
import app.network.WebViewCookieJar
import app.strings2.SharedPreferencesLocaleProvider
import com.selsanex.core.datamodels.BranchData
import com.selsanex.network.apicalls.login.NavigationTransition
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Preferred branches against the stand-in: adding one saves the list on the server, then in storage. */
@RunWith(RobolectricTestRunner::class)
class PreferredLocationsTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun addingABranchSavesThePreferredList() {
        SoftwareKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(context)
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))
        val retrofit = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().cookieJar(WebViewCookieJar(CookieManager.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
        runBlocking { repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        storage.accountId = 5001L
        val viewModel = LocationsViewModel(strings, repository, storage, ClientFactory(8, strings), LibraryInformationLoader(context, storage, repository))

        viewModel.applyBranchAction(ListAction.ADD, BranchData("NOR", "North Branch", null))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.isLoading.value == true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNull(viewModel.errors.value)
        assertEquals(listOf("NOR"), storage.preferredLocationIdentifiers)
    }
}
