/*
 * Tests the log-in, forgot-PIN and no-card screens by navigating to them inside the onboarding
 * navigation graph on a ScreenHost. setUp loads the library information and inflates that graph
 * with its first page swapped for a plain Fragment, so only the screens reached through open are
 * real. open navigates by destination id with the arguments of a generated args or directions
 * object and returns the newest fragment's view. The tests type into fields and click buttons by
 * id, then poll with waitFor for the asynchronous outcome: stored user, started activity, dialog
 * text or destination.
 */
package com.selsanex.ui.fragments.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.delegate.AppComponent
import app.presentation.ToLoginFragmentArgs
import app.presentation.ToNoLibraryCardArgs
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import login.ToForgotPasswordDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The log-in, forgot-PIN and no-card screens, inflated with their bindings and run against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    @get:Rule val session = StandInSession()
    private lateinit var graph: AppComponent
    private lateinit var host: ScreenHost

    @Before
    fun setUp() {
        graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The onboarding graph; its first page (OnboardingFragment) stands empty here.
        val nav = host.navController
        // The class name is replaced inside apply, before the graph is assigned, so the start
        // destination that assigning creates is already the plain Fragment.
        nav.graph = nav.navInflater.inflate(R.navigation.onboarding_navigation).apply {
            (findNode(R.id.onboardingFragment) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        }
    }

    private fun open(destination: Int, directions: NavDirections): View {
        // Navigating by destination id with a Bundle needs no action in the graph; the
        // NavDirections object only supplies its arguments.
        host.navController.navigate(destination, directions.arguments)
        shadowOf(Looper.getMainLooper()).idle()
        return screen()
    }

    /**
     * last() is the fragment added most recently, the screen just opened; requireView throws if
     * its view is not created yet.
     */
    private fun screen(): View = (host.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        .childFragmentManager.fragments.last().requireView()

    /**
     * Polls for up to ten seconds, then asserts the condition once more, so a timeout fails the
     * test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Depth-first over every TextView, hidden or empty ones included; a plain View that is not a
     * TextView adds nothing.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * A missing dialog or window gives false instead of throwing, so it can be polled while the
     * request is running.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.window?.decorView?.let { text in texts(it) } == true

    private fun View.type(id: Int, text: String) = findViewById<TextView>(id)!!.setText(text)

    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun logIn(pin: String) {
        val login = open(R.id.loginFragment, ToLoginFragmentArgs(Presenter.ONBOARDING, NavigationTransition.FROM_ONBOARDING))
        // The last three non-empty texts in view order must be the button and the two links, which
        // shows the log-in form is displayed before typing.
        assertEquals(listOf("Log in", "Forgot your PIN?", "No library card?"), texts(login).filter { it.isNotEmpty() }.takeLast(3))
        login.type(R.id.username_input, "21000000000011")
        login.type(R.id.password_input, pin)
        login.click(R.id.login_button)
    }

    @Test
    fun rightPinStoresTheSessionAndOpensTheMainScreen() {
        logIn("1234")
        // Waits until the stored current user id becomes 101, which happens once sign-in has
        // finished.
        waitFor { graph.sharedPreferenceStorage.get().currentUserId == 101L }
        // peekNextStartedActivity leaves the intent queued; the host is expected to start
        // MainActivity and finish itself.
        waitFor { shadowOf(host).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertTrue(host.isFinishing)
    }

    @Test
    fun wrongPinShowsTheInvalidCredentialsText() {
        logIn("9999")
        waitFor { dialogShows("The card number or PIN you entered is not correct. Please try again.") }
    }

    private fun forgotPin(user: String) {
        val form = open(R.id.forgotPasswordFragment, ToForgotPasswordDirections(Presenter.LOGIN, NavigationTransition.FROM_LOGIN))
        form.type(R.id.input_field, user)
        form.click(R.id.submit_button)
    }

    @Test
    fun forgotPinOfAKnownPatronOpensTheSuccessPage() {
        forgotPin("ben@example.org")
        waitFor { host.navController.currentDestination?.id == R.id.forgotPasswordSuccessFragment }
        // One more idle so the success fragment's view exists before screen() reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Back to log in" in texts(screen()))
    }

    @Test
    fun forgotPinOfAnUnknownPatronSaysSo() {
        forgotPin("nobody@example.org")
        waitFor { dialogShows("We could not find a patron with that e-mail address or card number, so your PIN can't be reset.") }
    }

    @Test
    fun noCardPageOpensLearnMoreAndTheWebsite() {
        val page = open(R.id.noLibraryCardFragment, ToNoLibraryCardArgs(Presenter.ONBOARDING))
        page.click(R.id.primary_button)
        // nextStartedActivity takes each intent off the queue, so the second assertion sees the
        // secondary button's intent; both URLs are built from session.url plus a path.
        assertEquals(session.url + "riverside/get-a-card", shadowOf(host).nextStartedActivity.dataString)
        page.click(R.id.secondary_button)
        assertEquals(session.url + "riverside/", shadowOf(host).nextStartedActivity.dataString)
    }
}
