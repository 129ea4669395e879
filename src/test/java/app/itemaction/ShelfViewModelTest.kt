package app.itemaction

import android.os.Looper
import android.webkit.CookieManager
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.network.ApiService
import app.network.WebViewCookieJar
import app.strings2.MediaCategory
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.BibType
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.ShelfType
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

/** The item action sheet's shelf buttons: a title goes on "For later", loads back from there, and comes off. */
@RunWith(RobolectricTestRunner::class)
class ShelfViewModelTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun forLaterPutsTheTitleOnTheShelfAndTakesItOffAgain() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        SoftwareKeyStore.install()
        val storage = SharedPreferenceStorage(context)
        storage.libraryGatewayData = Gson().fromJson("""{"libraryID":1}""", LibraryInformation::class.java)
        val retrofit = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().cookieJar(WebViewCookieJar(CookieManager.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
        val locale = SharedPreferencesLocaleProvider(storage, 0)
        repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        storage.accountId = 5001L
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, locale)
        val viewModel = ShelfViewModel(strings, repository, storage, LibraryInformationLoader(context, storage, repository))
        viewModel.availabilityFormat = BibAvailabilityFormat("S1C102", null, "S1C102", BibType.PHYSICAL, MediaCategory.BOOK,
            null, null, null, null, null, null)
        // The sheet's buttons observe which shelves the title is on, as its binding does.
        viewModel.forLaterVisible.observeForever { }
        viewModel.completedVisible.observeForever { }

        viewModel.toggleShelf(ShelfType.FOR_LATER)
        awaitShelf(repository, 1)
        viewModel.loadShelfItem()
        assertEquals("for_later", viewModel.bibShelfItem.value?.shelf)

        viewModel.toggleShelf(ShelfType.FOR_LATER)
        awaitShelf(repository, 0)
        viewModel.loadShelfItem()
        assertNull(viewModel.bibShelfItem.value)
    }

    // The toggle runs on the main looper; its call ends when the server shows [entries] for the title.
    private suspend fun awaitShelf(repository: LoginRepository, entries: Int) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = repository.loadShelfResponse("S1C102") as? Outcome.Success<BibShelfInfo>
            if (info?.value?.shelves?.ids?.size == entries) return
            Thread.sleep(20)
        }
    }
}
