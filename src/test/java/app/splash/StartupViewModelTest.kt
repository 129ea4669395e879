/*
 * Builds StartupViewModel over a repository whose Retrofit client keeps no cookies. The
 * AccountSessionManager starts with no card signed in. The server's maintenance flag is switched
 * on before the first fetch and off before the primary action, so one view model sees both
 * answers. awaitState idles the main looper in 20 ms steps for up to five seconds, until its
 * condition holds.
 */
package app.splash

import android.os.Looper
import android.webkit.CookieManager
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.config.LibraryFeatureChecker
import app.credentials.EncryptedCredentialStore
import app.library.DisplayEmpty
import app.library.LibraryInformationLoader
import app.strings2.MasterKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The start: a server under maintenance shows the maintenance state; refresh retries and, with nobody signed in, routes to onboarding. */
@RunWith(RobolectricTestRunner::class)
class StartupViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun maintenanceShowsRefreshWhichRetriesAndRoutesToOnboarding() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        // cookies = false gives a client that keeps no session between calls.
        val repository = session.repository(storage, session.retrofit(cookies = false))
        val cards = testCards()
        val sessions = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context), repository,
            CookieManager.getInstance(), LibraryFeatureChecker(storage, context, FirebaseRemoteConfig.getInstance()))
        val strings = testStrings(storage)
        val viewModel = StartupViewModel(strings, storage, LibraryInformationLoader(context, storage, repository), sessions, MasterKey(context))

        // Set before fetchLibraryOrCheck, because the first request is the one that must meet
        // maintenance.
        session.server.maintenance = true
        viewModel.fetchLibraryOrCheck()
        awaitState(viewModel) { it is DisplayEmpty }
        assertTrue(viewModel.startupError.value is MaintenanceError)
        // The action text comes from the test strings, not from the error's own getActionText.
        assertEquals("Try again", (viewModel.startupState.value as DisplayEmpty).actionText)

        session.server.maintenance = false
        // The primary action of the DisplayEmpty state runs the fetch again, this time against a
        // server that answers normally.
        viewModel.onPrimaryClick()
        // This condition ignores the state passed in and waits for a navigation event instead.
        awaitState(viewModel) { viewModel.navigationEvents.value != null }
        assertEquals(NavigationStep.ONBOARDING, viewModel.navigationEvents.value!!.content)
    }

    private fun awaitState(viewModel: StartupViewModel, done: (Any?) -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        // On a timeout it returns without failing, so the assertion that follows reports the
        // failure.
        while (!done(viewModel.startupState.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
