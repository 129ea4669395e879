/*
 * Builds an OnboardingViewModel by hand from a loader, a credential store, an account manager and
 * a startup helper. All of these share one storage and one gateway. The test runs
 * checkLibraryStatus twice. With the server in maintenance, the error text is set. With
 * maintenance off, the view model posts a navigation to onboarding.
 */
package app.onboarding

import android.os.Looper
import android.webkit.CookieManager
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.credentials.EncryptedCredentialStore
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.library.LibraryStartup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

/** The member picker's library check: a server under maintenance shows its message; a library that loads routes on. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun maintenanceShowsItsMessageAndALoadedLibraryRoutesOn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        val gateway = session.repository(storage, session.retrofit(cookies = false))
        val strings = testStrings(storage)
        val cards = testCards()
        val credentials = EncryptedCredentialStore(context)
        // The manager and the startup helper both get this same cards instance, so they see the
        // same stored cards.
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, credentials, gateway, CookieManager.getInstance()) { false }
        val viewModel = OnboardingViewModel(LibraryInformationLoader(context, storage, gateway), strings, storage, credentials,
            manager, cards, LibraryStartup(storage, strings, manager, cards) { false }, ClientFactory(8, strings))

        session.server.maintenance = true
        viewModel.checkLibraryStatus()
        // The error text is read without idling the looper first.
        assertEquals("The library's system is under maintenance. Please try again later.", viewModel.serverError.value)

        session.server.maintenance = false
        // The same view model is reused for the second check, and only its navigation value is
        // awaited.
        viewModel.checkLibraryStatus()
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 10 ms for up to 10 seconds until a navigation event is
        // posted.
        while (viewModel.navigation.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(NavigationDestination.ONBOARDING, viewModel.navigation.value!!.content)
    }
}
