package app.searchfilter

import android.os.Looper
import android.webkit.CookieManager
import app.config.FeatureFlagProvider
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.SharedPreferenceStorage
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.network.ApiService
import app.network.WebViewCookieJar
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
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

/** Refining results: choosing a filter searches again with it, and the screen offers the new count. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterViewModelTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun choosingAnAudienceSearchesAgainWithIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        SoftwareKeyStore.install()
        val storage = SharedPreferenceStorage(context)
        storage.libraryGatewayData = Gson().fromJson("""{"libraryID":1}""", LibraryInformation::class.java)
        val retrofit = Retrofit.Builder().baseUrl(url)
            .client(OkHttpClient.Builder().cookieJar(WebViewCookieJar(CookieManager.getInstance())).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
        val locale = SharedPreferencesLocaleProvider(storage, 0)
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, locale)
        val factory = SearchResultsFactory(strings)
        val viewModel = SearchFilterViewModel(strings, ClientFactory(8, strings), locale, storage, repository,
            LibraryInformationLoader(context, storage, repository), factory, FeatureFlagProvider { false }, AnalyticsTracer())
        val first = factory.mapToSearchResults((repository.search(SearchRequest("smart", "river")) as Outcome.Success).value)
        viewModel.applyResults(first)
        assertEquals(5, viewModel.filterDataModel!!.resultCount)

        viewModel.updateFilter("juvenile", SearchFilterCategory.AUDIENCE)
        // The search runs on the main looper; it is done when the new results are in.
        var tries = 0
        while (viewModel.searchResults === first && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(LoadedState, viewModel.states.value)
        assertEquals(1, viewModel.filterDataModel!!.resultCount)
        assertEquals(listOf("juvenile"), viewModel.filterDataModel!!.allGroups.first { it.category == SearchFilterCategory.AUDIENCE }.selectedFilterIdentifiers())
    }
}
