/*
 * Takes a signed-in patron from settings to the unregister screen and checks what the Unregister
 * button leads to. openUnregister signs in the given card, starts the graph at settings, waits for
 * the unregister row and taps it, and it leaves host set for the test. tap and dialogTexts work on
 * the text users see. waitFor covers work that finishes off the main thread, such as signing out
 * and loading card data.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.outcome.LoginSuccess
import com.selsanex.R
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** Settings' unregister row opens the screen (the app's graph); confirming unregisters the app account on the stand-in and signs out. */
@RunWith(RobolectricTestRunner::class)
class UnregisterAccountScreenTest {
    @get:Rule val session = StandInSession()

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Clicks the nearest ancestor that has a click listener, then drains the looper, so any
     * navigation the click starts has settled by the time tap returns.
     */
    private fun tap(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }.let { v ->
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    /**
     * Set by openUnregister, so every test must call that before it uses host.
     */
    private lateinit var host: ScreenHost
    private val settings = R.id.actionToHomeSettings
    private val unregister = R.id.unregisterAccountFragment

    /** Signs in with [card], opens settings and taps its unregister row; gives the screen's root. */
    private fun openUnregister(card: String, pin: String): View {
        val graph = session.appGraph()
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            graph.userSessionManager.get().switchCard(card, pin, NavigationTransition.FROM_LOGIN)
        }
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(settings) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = host.findViewById<View>(android.R.id.content)!!
        // The settings rows appear asynchronously, so the tap waits until the row's text is
        // present.
        waitFor { views(root).any { it is TextView && it.text.toString() == "Unregister my account" } }
        tap(root, "Unregister my account")
        assertEquals(unregister, host.navController.currentDestination!!.id)
        return root
    }

    private fun dialogTexts() = views(ShadowDialog.getLatestDialog().window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun confirmingUnregistersTheAccountAndSignsOut() {
        val root = openUnregister("21000000000011", "1234")
        // Taken before confirming, so the sign-out can be polled on this session manager.
        val sessions = session.appGraph().userSessionManager.get()

        tap(root, "Unregister")
        assertTrue("Unregister your account?" in dialogTexts())
        // The Confirm button is looked up in the latest dialog's window rather than in the
        // activity's content.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")

        // The wait ends only after both the sign-out and the return to settings have happened.
        waitFor { !sessions.isSignedIn() && host.navController.currentDestination!!.id == settings }
        // The stand-in no longer knows the patron.
        assertFalse(runBlocking { sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) } is LoginSuccess)
    }

    /** An account tied to its cards (the stand-in's second patron) is told so before it goes. */
    @Test
    fun anAccountTiedToItsCardsIsToldSo() {
        val root = openUnregister("21000000000029", "4321")
        val screen = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<UnregisterAccountFragment>().single()
        // ViewModelProvider scoped to the screen returns the screen's own LibraryCardsViewModel,
        // so the test can wait until its user data has loaded before tapping.
        val viewModel = androidx.lifecycle.ViewModelProvider(screen)[app.cynelix.LibraryCardsViewModel::class.java]
        waitFor { viewModel.userData != null }

        tap(root, "Unregister")
        // Only the start of the dialog's message is compared.
        assertTrue(dialogTexts().any { it.startsWith("Your account is tied to your library cards.") })
    }

    /** With several cards allowed, the user card opens the add-card page. */
    @Test
    fun theUserCardOpensAddCard() {
        // Set on the server before sign-in, so the screen opens with several cards allowed.
        session.server.multipleAccounts = true
        val root = openUnregister("21000000000011", "1234")
        // single fails unless the screen holds exactly one LinearLayoutButton, which is the user
        // card.
        val card = views(root).single { it is com.selsanex.ui.viewhelpers.LinearLayoutButton }
        // The card is clicked only once it is shown and displays the patron's name, which loads
        // asynchronously.
        waitFor { card.isShown && views(card).any { it is TextView && it.text.toString() == "Ada Reader" } }
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addCardFragment, host.navController.currentDestination!!.id)
    }
}
