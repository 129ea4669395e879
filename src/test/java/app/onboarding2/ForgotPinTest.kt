/*
 * Sets up a Forgot PIN SearchViewModel with library data that requires a numeric password and with
 * a fixed LibraryInformationProvider. ResetPasswordRequestAction is then run against the server. A
 * known patron's e-mail leads to a SUCCESS event with no error and loading off. An unknown one
 * leads to an error event whose DialogMessage holds the not-found text, and success stays unset.
 */
package app.onboarding2

import app.delegate.ClientFactory
import app.dialog.DialogMessage
import app.library.ClockProvider
import app.library.LibraryInformationProvider
import app.strings2.SharedPreferencesLocaleProvider
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession
import standin.testStorage
import standin.testStrings

/** Forgot PIN (SearchViewModel, ResetPasswordRequestAction) against the stand-in, built as SwitchingProvider's case 20. */
@RunWith(RobolectricTestRunner::class)
class ForgotPinTest {
    @get:Rule val session = StandInSession()

    private lateinit var viewModel: SearchViewModel

    @Before
    fun setUp() {
        val storage = testStorage()
        // Gson fills only the two fields given in the JSON and leaves the rest unset.
        val library = Gson().fromJson("""{"libraryID":1,"isNumericPasswordRequired":true}""", LibraryInformation::class.java)
        storage.libraryGatewayData = library
        // The same SharedPreferencesLocaleProvider goes to both the repository and the view model.
        val passwordType = SharedPreferencesLocaleProvider(storage, 1)
        val strings = testStrings(storage)
        // The provider returns the fixed library data, and loadLibraryInformation returns null, so
        // no library load reaches the server.
        val information = object : LibraryInformationProvider {
            override var libraryInformation: LibraryInformation? = library
            override suspend fun loadLibraryInformation() = null
        }
        viewModel = SearchViewModel(strings, session.repository(storage, session.retrofit(cookies = false), passwordType),
            passwordType, ClientFactory(8, strings), information, ClockProvider())
    }

    @Test
    fun knownPatronGetsTheSuccessPage() = runBlocking {
        assertEquals("Forgot PIN", viewModel.title)
        // Invoking the action runs the whole request, and the asserts follow with no looper
        // idling.
        ResetPasswordRequestAction(viewModel, "ben@example.org")()
        assertEquals(ForgotPasswordState.SUCCESS, viewModel.success.value!!.content)
        assertNull(viewModel.error.value)
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun unknownPatronGetsTheNotFoundCard() = runBlocking {
        ResetPasswordRequestAction(viewModel, "nobody@example.org")()
        // The error event's content is a DialogMessage, so the not-found text is read from its
        // description.
        val card = viewModel.error.value!!.content as DialogMessage
        assertEquals("We could not find a patron with that e-mail address or card number, so your PIN can't be reset.", card.description)
        assertNull(viewModel.success.value)
    }
}
