package login

import android.webkit.CookieManager
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.credentials.EncryptedCredentialStore
import app.delegate.ClientFactory
import app.library.ClockProvider
import app.library.LibraryInformationProvider
import app.logging.ErrorReporter
import app.strings2.SharedPreferencesLocaleProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInSession
import standin.testStorage
import standin.testStrings
import standin.testCards

/** The log-in screen's sign-in (SignInCoroutine through login.LoginViewModel) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule val session = StandInSession()

    private lateinit var viewModel: LoginViewModel

    // Built as SwitchingProvider's case 28 builds it, for the stand-in's library (id 1).
    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Cookies are shared through the CookieManager singleton, so clearing them first keeps one
        // test's web session out of the next.
        CookieManager.getInstance().removeAllCookies(null)
        val storage = testStorage()
        val library = Gson().fromJson("""{"libraryID":1,"isNumericPasswordRequired":true}""", LibraryInformation::class.java)
        // The library information is stored before the repository and session manager are built
        // from this storage.
        storage.libraryGatewayData = library
        val passwordType = SharedPreferencesLocaleProvider(storage, 1)
        val repository = session.repository(storage, passwordType = passwordType)
        val cards = testCards()
        val credentials = EncryptedCredentialStore(context)
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, credentials, repository, CookieManager.getInstance()) { false }
        val strings = testStrings(storage)
        // The provider already holds the library and reports no error when asked to load.
        val information = object : LibraryInformationProvider {
            override var libraryInformation: LibraryInformation? = library
            override suspend fun loadLibraryInformation() = null
        }
        viewModel = LoginViewModel(strings, manager, passwordType, ClientFactory(8, strings), information,
            ErrorReporter(FirebaseCrashlytics.getInstance()), ClockProvider(), credentials)
    }

    @Test
    fun wrongPinShowsTheInvalidCredentialsCard() = runBlocking {
        // The coroutine object is invoked directly and runs the sign-in to completion inside
        // runBlocking.
        SignInCoroutine(viewModel, "21000000000011", "9999", NavigationTransition.FROM_LOGIN)()
        assertEquals("The card number or PIN you entered is not correct. Please try again.", viewModel.loginResult.value!!.description)
        // After a failure, loading is switched off and no navigation event is sent.
        assertEquals(false, viewModel.isLoading.value)
        assertNull(viewModel.navigationEvents.value)
    }

    @Test
    fun rightPinGoesOn() = runBlocking {
        SignInCoroutine(viewModel, "21000000000011", "1234", NavigationTransition.FROM_LOGIN)()
        // A successful sign-in emits a navigation event to RedirectTarget and leaves no error
        // result.
        assertEquals(RedirectTarget, viewModel.navigationEvents.value!!.content)
        assertNull(viewModel.loginResult.value)
    }
}
