package app.savedsearch

import android.os.Looper
import android.webkit.CookieManager
import androidx.room.Room
import appcontext.AppContextHolder
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.cardstorage.CardsStorageImpl
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.network.ApiService
import app.network.WebViewCookieJar
import app.strings2.SharedPreferencesLocaleProvider
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The saved-searches list against the stand-in: with the session gone, the first page signs in again with the stored card and loads. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchViewModelTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun firstPageSignsInAgainWhenTheSessionIsGone() {
        SoftwareKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(context)
        storage.libraryGatewayData = Gson().fromJson("""{"libraryID":1,"isNumericPasswordRequired":true}""", LibraryInformation::class.java)
        val retrofit = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().cookieJar(WebViewCookieJar(CookieManager.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val api = retrofit.create(ApiService::class.java)
        val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(context, CardsDatabase::class.java).allowMainThreadQueries().build().accountDao())
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context),
            LoginRepository(retrofit, api, storage, SharedPreferencesLocaleProvider(storage, 1)), CookieManager.getInstance()) { false }
        runBlocking { manager.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        CookieManager.getInstance().removeAllCookies(null)
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))

        val viewModel = SavedSearchViewModel(strings, ClientFactory(8, strings), SharedPreferencesLocaleProvider(storage, 0),
            LoginRepository(retrofit, manager, api, storage))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.searchModel.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("Rivers"), viewModel.searchModel.value!!.savedSearch.map { it.name })
        assertEquals(1, viewModel.searchModel.value!!.pagination.page)
    }
}
