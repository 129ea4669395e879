/*
 * Starts the program at CustomInitialActivity and follows its started intent into
 * OnboardingActivity, then drives the login page's fields, scan button and side links. logInPage
 * must run first in each test because it sets onboarding and host, which the later steps read.
 * nextStarted waits on the application's queue of started activities, since the splash and the
 * login page start their successors from asynchronous work. dialogShows and texts read the newest
 * dialog's visible strings to check error answers. The scanner path is fed by hand through the
 * scanner's view model, because the camera never delivers a frame under Robolectric.
 */
package com.selsanex.ui.activities.onboarding

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.barcode.SearchRequestHandler
import com.selsanex.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.registration.RegistrationActivity
import com.selsanex.ui.activities.splash.CustomInitialActivity
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import standin.StandInSession
import standin.appGraph

/** The log-in page as the start reaches it: splash, onboarding's "Log in", then card and PIN against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class LogInFromTheStartTest {
    @get:Rule val session = StandInSession()
    /**
     * Both are set by logInPage and must not be read before it runs.
     */
    private lateinit var onboarding: OnboardingActivity
    private lateinit var host: NavHostFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * peekNextStartedActivity leaves the intent queued so waitFor can poll it. nextStartedActivity
     * then removes it, so a second call waits for a later start. The application shadow sees
     * starts from any activity, including the splash, which the test never keeps.
     */
    private fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** Starts the program, follows it to onboarding and taps "Log in". */
    private fun logInPage(): LoginFragment {
        // The graph is created before any activity starts.
        session.appGraph()
        Robolectric.buildActivity(CustomInitialActivity::class.java).setup()
        // Onboarding is built with the splash's own intent, so it receives whatever extras the
        // splash put on it.
        onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, nextStarted()).setup().get()
        host = onboarding.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.fragments.single() as OnboardingFragment).binding.loginButton!!.performClick()
        idle()
        // The login page is pushed above onboarding's fragment, so it is the last one in the list.
        return host.childFragmentManager.fragments.last() as LoginFragment
    }

    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * False when no dialog, window or decor view exists. The text must equal a whole string, not a
     * part of one.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.window?.decorView?.let { text in texts(it) } == true

    @Test
    fun emptyFieldScannedCardAndRightPinOpenTheMainScreen() {
        val page = logInPage()
        var login = page.binding
        // With both fields empty the sign-in button stays disabled, and a PIN alone does not
        // enable it.
        assertFalse(login.filterButton.isEnabled)
        login.queryInput.setText("1234")
        idle()
        assertFalse(login.filterButton.isEnabled)
        // The keyboard's Done signs in whatever the fields hold: an empty card is answered without a call.
        login.queryInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { dialogShows("Please log in again.") }

        // The scan button opens the scanner; under Robolectric no frame comes, so the barcode is handed to its view model.
        val app = RuntimeEnvironment.getApplication()
        // The permission and a back-facing camera are both added so the scanner screen can open
        // its camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        login.clearButton.performClick()
        idle()
        val scanner = host.childFragmentManager.fragments.last() as BarcodeScannerFragment
        // Keyed on the scanner fragment, the provider returns the view model stored for that
        // owner. Setting scannedBarcode stands for a decoded frame.
        ViewModelProvider(scanner, scanner.defaultViewModelProviderFactory)[SearchRequestHandler::class.java].scannedBarcode.value = "21000000000011"
        idle()
        assertEquals(R.id.loginFragment, host.navController.currentDestination!!.id)
        // The binding is read again because the login page's view may be rebuilt on the return
        // from the scanner.
        login = page.binding
        assertEquals("21000000000011", login.secondInput.text.toString())
        // A card and a PIN together enable the button.
        assertTrue(login.filterButton.isEnabled)
        login.filterButton.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The onboarding activity finishes once the main screen is started.
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun cardWithoutAWebAccountOpensTheRegistrationPage() {
        val login = logInPage().binding
        // A card and PIN for which the server reports no web account.
        login.secondInput.setText("21000000000045")
        login.queryInput.setText("2468")
        idle()
        login.filterButton.performClick()
        val registration = nextStarted()
        assertEquals(RegistrationActivity::class.java.name, registration.component!!.className)
        // The registration URL is built on the session's base URL, and the card number travels as
        // USERNAME.
        assertEquals(session.url + "web/register?registration=true", registration.getStringExtra("REGISTRATION_URL"))
        assertEquals("21000000000045", registration.getStringExtra("USERNAME"))
        Robolectric.buildActivity(RegistrationActivity::class.java, registration).setup()
        // Building the registration activity is what writes the cookie for the register page.
        assertEquals("session_id=", CookieManager.getInstance().getCookie(session.url + "web/register"))
    }

    @Test
    fun forgotPinAndNoCardOpenFromTheLogInPageAndComeBackToIt() {
        val login = logInPage().binding
        val nav = host.navController
        // submitButton leads to the forgot-PIN page.
        login.submitButton.performClick()
        idle()
        assertEquals(R.id.forgotPasswordFragment, nav.currentDestination!!.id)
        val form = host.childFragmentManager.fragments.last().requireView()
        form.findViewById<TextView>(R.id.input_field)!!.text = "ben@example.org"
        form.findViewById<View>(R.id.submit_button)!!.performClick()
        // The submit answer comes from the server asynchronously, so the move to the success page
        // is polled.
        waitFor { nav.currentDestination?.id == R.id.forgotPasswordSuccessFragment }
        host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.action_button)!!.performClick()
        idle()
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)

        // searchButton leads to the no-card page.
        login.searchButton.performClick()
        idle()
        assertEquals(R.id.noLibraryCardFragment, nav.currentDestination!!.id)
        host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        // primary_button starts a view intent whose data is the card-signup URL on the session's
        // base URL.
        assertEquals(session.url + "riverside/get-a-card", shadowOf(onboarding).nextStartedActivity.dataString)
        nav.navigateUp()
        idle()
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
    }
}
