package app.cynelix

import android.os.Looper
import android.webkit.CookieManager
import api.feedback.AuthHeaderProvider
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.credentials.EncryptedCredentialStore
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.network.ApiService
import app.strings2.SharedPreferencesLocaleProvider
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings
import standin.testCards

/** Unregistering the app account against the stand-in: the server accepts it for the session's patron, and the app signs out. */
@RunWith(RobolectricTestRunner::class)
class LibraryCardsViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun unregisterEndsTheSessionAndSignsOut() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage("""{"libraryID":1,"isNumericPasswordRequired":true}""")
        val retrofit = session.retrofit()
        val api = retrofit.create(ApiService::class.java)
        val cards = testCards()
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context),
            LoginRepository(retrofit, api, storage, SharedPreferencesLocaleProvider(storage, 1)), CookieManager.getInstance()) { false }
        runBlocking { manager.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        val strings = testStrings(storage)
        val viewModel = LibraryCardsViewModel(storage, strings, ClientFactory(8, strings), manager,
            AuthHeaderProvider(storage, retrofit, api), cards) { false }

        viewModel.logout()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.switchEnabled.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, viewModel.switchEnabled.value)
        assertFalse(manager.isSignedIn())
    }
}
