package app.presentation2

import android.os.Looper
import app.delegate.ViewModelCImpl
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph

/** The registration page's success: its view model, made by the application's graph, signs in on the stand-in with the credentials the page was opened with. */
@RunWith(RobolectricTestRunner::class)
class RegistrationLoginTest {
    @get:Rule val session = StandInSession()

    /** The page's view model, made by the application's graph, once the page reported a finished registration for [card] and [pin]. */
    private fun finishRegistration(card: String, pin: String): LoginViewModel {
        val component = session.appGraph()
        component.sharedPreferenceStorage.get().libraryGatewayData = Gson().fromJson("""{"libraryID":1}""", LibraryInformation::class.java)
        val viewModel = ViewModelCImpl(component).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        viewModel.lastUsername = card
        viewModel.lastPassword = pin

        viewModel.setPendingNavigationResolved()
        val until = System.currentTimeMillis() + 5000
        while (viewModel.navigationEvents.value == null && viewModel.errorState.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun successSignsInAndGoesOn() {
        val viewModel = finishRegistration("21000000000011", "1234")
        assertEquals(Unit, viewModel.navigationEvents.value!!.content)
        assertTrue(viewModel.sessionManager.isSignedIn())
    }

    @Test
    fun aWrongPinShowsItsErrorAndStopsLoading() {
        val viewModel = finishRegistration("21000000000011", "0000")
        assertNotNull(viewModel.errorState.value)
        assertEquals(false, viewModel.loadingState.value)
    }
}
