package app.onboarding2

import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.SharedPreferenceStorage
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.library.ClockProvider
import app.library.LibraryInformationProvider
import app.dialog.DialogMessage
import app.network.ApiService
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.SoftwareKeyStore
import standin.StandInServer

/** Forgot PIN (SearchViewModel, ResetPasswordRequestAction) against the stand-in, built as SwitchingProvider's case 20. */
@RunWith(RobolectricTestRunner::class)
class ForgotPinTest {
    companion object {
        private val server = StandInServer(Paths.get("stubs/server/data.json"))
        private lateinit var url: String

        @BeforeClass @JvmStatic fun start() { url = server.start(0) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private lateinit var viewModel: SearchViewModel

    @Before
    fun setUp() {
        SoftwareKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(context)
        val library = Gson().fromJson("""{"libraryID":1,"isNumericPasswordRequired":true}""", LibraryInformation::class.java)
        storage.libraryGatewayData = library
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
        val passwordType = SharedPreferencesLocaleProvider(storage, 1)
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))
        val information = object : LibraryInformationProvider {
            override var libraryInformation: LibraryInformation? = library
            override suspend fun loadLibraryInformation() = null
        }
        viewModel = SearchViewModel(strings, LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, passwordType),
            passwordType, ClientFactory(8, strings), information, ClockProvider())
    }

    @Test
    fun knownPatronGetsTheSuccessPage() = runBlocking {
        assertEquals("Forgot PIN", viewModel.title)
        ResetPasswordRequestAction(viewModel, "ben@example.org")()
        assertEquals(ForgotPasswordState.SUCCESS, viewModel.success.value!!.content)
        assertNull(viewModel.error.value)
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun unknownPatronGetsTheNotFoundCard() = runBlocking {
        ResetPasswordRequestAction(viewModel, "nobody@example.org")()
        val card = viewModel.error.value!!.content as DialogMessage
        assertEquals("We could not find a patron with that e-mail address or card number, so your PIN can't be reset.", card.description)
        assertNull(viewModel.success.value)
    }
}
