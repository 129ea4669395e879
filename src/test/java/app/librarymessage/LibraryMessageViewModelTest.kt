package app.librarymessage

import android.os.Looper
import appcontext.AppContextHolder
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.SharedPreferenceStorage
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.library.ShelvesInfoEvent
import app.network.ApiService
import app.strings2.SharedPreferencesLocaleProvider
import java.nio.file.Paths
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

/** The library-messages list against the stand-in: a tap loads the messages, and each is read out as unread, summary, link text up to its dot, more content. */
@RunWith(RobolectricTestRunner::class)
class LibraryMessageViewModelTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun loadsTheMessagesAndReadsThemOut() {
        SoftwareKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(context)
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
        val repository = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
        val viewModel = LibraryMessageViewModel(SharedPreferencesLocaleProvider(storage, 0), strings, repository,
            LibraryInformationLoader(context, storage, repository), ClientFactory(8, strings))
        viewModel.getMessageAccessibilityLabels.observeForever { }
        viewModel.state.observeForever { }
        viewModel.isLoading.observeForever { }

        viewModel.onPrimaryClick()
        assertEquals(true, viewModel.isLoading.value)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is ShelvesInfoEvent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(viewModel.state.value is ShelvesInfoEvent)
        assertEquals("Unread Catalogue maintenance on Sunday Read more More content", viewModel.getMessageAccessibilityLabels.value)
    }
}
