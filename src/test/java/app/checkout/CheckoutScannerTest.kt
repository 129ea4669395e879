package app.checkout

import android.os.Looper
import android.webkit.CookieManager
import androidx.room.Room
import app.cardstorage.CardsStorageImpl
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.SharedPreferenceStorage
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.network.ApiService
import app.network.WebViewCookieJar
import app.outcome.LoginSuccess
import app.performance.AnalyticsTracer
import app.strings2.CheckoutStringKey
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchResultsFactory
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

/** Self-checkout by barcode through the scanner's view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScannerTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    // Runs the main looper until the view model's coroutines have delivered.
    private fun await(done: () -> Boolean) {
        repeat(500) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun scannedItemIsCheckedOutOnceToThePatron() {
        val context = RuntimeEnvironment.getApplication()
        SoftwareKeyStore.install()
        CookieManager.getInstance().removeAllCookies(null)
        val storage = SharedPreferenceStorage(context)
        storage.libraryGatewayData = Gson().fromJson("""{"libraryID":1}""", LibraryInformation::class.java)
        val retrofit = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().cookieJar(WebViewCookieJar(CookieManager.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
        val session = runBlocking { repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        storage.currentUserId = session.sessionData.currentUserID
        storage.accountId = 5001L
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))
        val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(context, CardsDatabase::class.java).allowMainThreadQueries().build().accountDao())
        val viewModel = CheckoutScannerViewModel(strings, ClientFactory(8, strings), LibraryInformationLoader(context, storage, repository),
            repository, SearchResultsFactory(strings, null), storage, AnalyticsTracer(), { false }, cards)
        val scan = Outcome.Success(BarcodeScannerResponse(1, "31000000000101"))

        viewModel.onBarcodeScanned(scan)
        await { viewModel.bibSearchResultLiveData.value != null }
        viewModel.checkOutFormat(viewModel.bibSearchResultLiveData.value!!.second)
        await { viewModel.checkedOutItemsLiveData.value!!.isNotEmpty() }
        assertEquals(listOf("31000000000101"), viewModel.checkedOutItemsLiveData.value!![storage.currentUserId]!!.map { it.barcode })

        // The same item again is only reported as already checked out.
        viewModel.onBarcodeScanned(scan)
        assertEquals(strings.getStringForKey(CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key), viewModel.errorMessageLiveData.value!!.message)
    }
}
