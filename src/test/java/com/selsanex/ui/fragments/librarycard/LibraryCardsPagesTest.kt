/*
 * Exercises the library cards dialog inside the app's main navigation graph under Robolectric,
 * using the session rule's server and the app graph for data. openCards first registers cards
 * through the user session manager, before any activity exists. It then builds a ScreenHost, sets
 * the main graph, navigates to the dialog and waits until the pager has one page per card and at
 * least one page fragment attached. The tests check tab names, the layout of the active status,
 * the pager buttons, adding a card from the log-in page, and adding the signed-in card again.
 * Loading finishes outside the test's own steps, so each check polls by idling the main looper and
 * sleeping, through waitFor or fixed repeat loops.
 */
package com.selsanex.ui.fragments.librarycard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

/** The library cards dialog in the app's graph, for Ada signed in on a stand-in library that allows several cards. */
@RunWith(RobolectricTestRunner::class)
class LibraryCardsPagesTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost
    /**
     * Lazy, so the graph is built on first use inside a test body, after the session rule has been
     * applied, not while the test instance is constructed.
     */
    private val graph by lazy { session.appGraph() }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first; a view that
     * is not a ViewGroup yields a one-element list.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Buttons count too, since they are TextViews; views whose text is null are dropped.
     */
    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Polls for up to 20 seconds, draining the main looper and then sleeping 20 ms each round so
     * background work can post its results.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The condition is checked once more after the loop, so a timeout fails the test here
        // rather than later.
        assertTrue(done())
    }

    /**
     * The cast throws if the host's primary navigation fragment is not a NavHostFragment, for
     * instance before a graph has been set.
     */
    private fun navHost() = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /** The cards dialog opened in the app's graph for Ada signed in, with the [others] cards added before (as the log-in page adds them). */
    private fun openCards(vararg others: Pair<String, String>): LibraryCardFragment {
        // The server must accept more than one card, or the extra cards in openCards could not be
        // added.
        session.server.multipleAccounts = true
        val sessions = graph.userSessionManager.get()
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            // The first card always signs in first, as a log-in would.
            sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
            // Each extra card is added in argument order, as from the library card page; tab order
            // later follows this order.
            others.forEach { sessions.switchCard(it.first, it.second, NavigationTransition.FROM_LIBRARY_CARD) }
            // Switching back makes the first card the signed-in one again. With no extras it
            // already is, so the switch is skipped.
            if (others.isNotEmpty()) sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_ONBOARDING)
        }
        // One page per card: two extra cards give 3 pages, and no extras give 1.
        val count = others.size + 1
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.setGraph(R.navigation.main_navigation)
        // Draining here creates the start destination before the dialog is navigated to on top of
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.action_to_library_card, bundleOf("presenter" to Presenter.HOME))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one cards dialog is among the nav host's children.
        val dialog = navHost().childFragmentManager.fragments.filterIsInstance<LibraryCardFragment>().single()
        // Both counts are needed: the adapter can report its items before any page fragment is
        // attached, and the tests read those page fragments.
        waitFor { dialog.binding.cardsPager.adapter?.itemCount == count && dialog.childFragmentManager.fragments.isNotEmpty() }
        return dialog
    }

    @Test
    fun theSignedInCardIsActiveTabsAreNamedAndTheButtonsMoveThePager() {
        val dialog = openCards("21000000000029" to "4321", "21000000000037" to "0000")
        val tabs = dialog.binding.cardsTab
        // Tab titles are read in index order and must match the order in which openCards added the
        // cards.
        assertEquals(listOf("Ada Reader", "Ben Borrower", "Cleo Staff"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Close", dialog.binding.buttonClose.text.toString())
        // At this point only the first page's fragment is attached, so single() picks it.
        val first = dialog.childFragmentManager.fragments.single().requireView()
        waitFor { "Active" in texts(first) }
        // The status sits beside the up button, not over it.
        first.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        // Without a measure and layout pass every view's left and right stay 0, and the position
        // comparison below would be meaningless.
        first.layout(0, 0, 1080, first.measuredHeight)
        // The parent of the "Active" text is taken as the status block whose position is compared.
        val status = views(first).single { (it as? TextView)?.text?.toString() == "Active" }.parent as View
        assertTrue(status.left >= first.findViewById<View>(R.id.card_up_button)!!.right)

        // Each button moves the pager one page, from the page in view.
        fun page(name: String) = dialog.childFragmentManager.fragments.mapNotNull { it.view }.first { name in texts(it) }
        fun tap(name: String, button: Int, to: Int) {
            page(name).findViewById<View>(button)!!.performClick()
            // A fixed 50 rounds of about 10 ms give the pager's scroll time to settle before its
            // current item is read.
            repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(to, dialog.binding.cardsPager.currentItem)
        }
        // Trace of the pager: 0 to 1 (next), 1 to 2 (next), 2 to 1 (previous), 1 to 0 (previous);
        // each tap starts from the page now in view.
        tap("Ada Reader", R.id.next_card_button, 1)
        // The second card's status loads separately, so the test waits for it before tapping that
        // page's button.
        waitFor { "Inactive" in texts(page("Ben Borrower")) }
        tap("Ben Borrower", R.id.next_card_button, 2)
        tap("Cleo Staff", R.id.previous_card_button, 1)
        tap("Ben Borrower", R.id.previous_card_button, 0)
    }

    /**
     * Only the signed-in card exists, so the pager starts with one page and must grow to two.
     */
    @Test
    fun aCardAddedOnTheLogInPageShowsInTheDialog() {
        val dialog = openCards()
        dialog.binding.buttonAddCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The add button leads to the add-card destination, which hosts the LoginFragment looked
        // up next.
        assertEquals(R.id.addCardFragment, host.navController.currentDestination!!.id)

        val login = navHost().childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding.secondInput.setText("21000000000029")
        login.binding.queryInput.setText("4321")
        login.binding.filterButton.performClick()
        // Both conditions must hold: the graph has returned to the cards dialog, and the dialog's
        // pager already counts the new card.
        waitFor { host.navController.currentDestination!!.id == R.id.libraryCardFragment && dialog.binding.cardsPager.adapter?.itemCount == 2 }
        // The pager then moves to the newly added card at index 1.
        waitFor { dialog.binding.cardsPager.currentItem == 1 }
        // Ada stays signed in; Ben's card is kept beside hers.
        assertEquals("21000000000011", graph.sharedPreferenceStorage.get().accountBarcode)
        // The stored cards are compared as a set, so their order in storage does not matter.
        assertEquals(setOf("21000000000011", "21000000000029"), runBlocking { graph.provideDatabaseComponent().loadLibraryCards() }.map { it.barcode }.toSet())
    }

    @Test
    fun theSignedInCardAddedAgainStaysTheDefaultOne() {
        openCards().binding.buttonAddCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = navHost().childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding.secondInput.setText("21000000000011")
        login.binding.queryInput.setText("1234")
        login.binding.filterButton.performClick()
        // Polls the latest dialog's window for the duplicate-card message; the result is true only
        // when such a dialog exists and shows the text.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "This library card has already been added." in texts(it) } == true }
        // The stored card's update is not awaited by the log-in.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // Only one card is stored, and it is still the default.
        assertEquals(listOf(true), runBlocking { graph.provideDatabaseComponent().loadLibraryCards() }.map { it.isDefault })
    }
}
