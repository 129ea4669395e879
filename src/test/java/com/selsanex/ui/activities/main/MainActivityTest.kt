/*
 * Drives MainActivity under Robolectric against the server that StandInSession provides. Each test
 * signs a patron in through the graph's user session manager before the activity is built.
 * Main-thread work runs only when the tests idle the main looper. Results that arrive later are
 * polled with waitFor. The texts helper flattens a view tree into its strings, which the tests
 * filter to find greetings, card rows and dialog messages. openCards reaches the cards dialog
 * through the home header, and the card-switch test chains it with the bottom bar and the
 * borrowing tab's card switcher.
 */
package com.selsanex.ui.activities.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cards2.UserSwitchFragment
import com.selsanex.R
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import standin.signedInGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph

/**
 * The main screen of a signed-in patron: its five tabs titled from the strings; logging out leaves it for onboarding. With
 * two cards stored, the borrowing tab's card item lists them and the card picked there becomes the signed-in one, the
 * one the cards dialog then opens on. A wrong PIN on the cards dialog's add-card page keeps the patron on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * As a JUnit rule it is set up anew for each test, so server flags and stored cards do not
     * carry over between tests.
     */
    @get:Rule val session = StandInSession()

    @Test
    fun fiveTabsThenLogOutReturnsToOnboarding() {
        val sessions = session.appGraph().userSessionManager.get()
        // The card is stored before setup() creates the activity, so the activity starts with a
        // current card already in place.
        runBlocking { sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.binding.bottomNav.menu
        // Titles are read in menu order from index 0, so the comparison checks both the count of
        // tabs and their order.
        assertEquals(listOf("Home", "Borrowing", "Search", "My shelves", "Locations"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        // logout runs to completion on the test thread. The looper is then idled so the activity's
        // main-thread reaction runs before the started intent is read.
        runBlocking { sessions.logout() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth-first, with children in index order. A leaf that is not a TextView adds nothing. For
     * example, a layout holding an image and a TextView reading "Hello, Ada Reader" gives
     * listOf("Hello, Ada Reader").
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * The deadline is ten seconds. Each round idles the main looper so posted work runs, then
     * sleeps 20 ms so background work can finish.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning quietly.
        assertTrue(condition())
    }

    @Test
    fun borrowingsCardItemSwitchesToAnotherStoredCard() {
        // Set before the graph is built, so every call made in this test reaches the server with
        // the flag on.
        session.server.multipleAccounts = true
        val graph = session.appGraph()
        val sessions = graph.userSessionManager.get()
        runBlocking {
            // Library information is loaded first, then both cards are stored. As the assertion
            // and greeting below expect, the FROM_LIBRARY_CARD call leaves the first card, ending
            // 011, as the signed-in one.
            graph.createLibraryInfoService().loadLibraryInformation()
            sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
            sessions.switchCard("21000000000029", "4321", NavigationTransition.FROM_LIBRARY_CARD)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // A lambda, so each poll looks again. It yields an empty list while the home is not the
        // primary fragment or has no view yet, which keeps waitFor looping.
        val greeting = { (host.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.view?.let { texts(it) }.orEmpty().filter { it.startsWith("Hello") } }
        waitFor { greeting() == listOf("Hello, Ada Reader") }
        // The cards dialog is opened and closed once on the home before the borrowing tab is
        // selected.
        openCards(activity).binding.buttonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Setting selectedItemId acts like a tap on the bar; the idle then lets the fragment
        // transaction commit.
        activity.binding.bottomNav.selectedItemId = R.id.navigation_borrowing
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if no borrowing fragment, or more than one, is attached.
        val borrowing = host.childFragmentManager.fragments.filterIsInstance<BorrowingFragment>().single()
        // The click on the card item's action view attaches the switcher as a child of the
        // borrowing fragment, not of the nav host.
        borrowing.findCardMenuItem(borrowing.binding.toolbar).actionView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val switcher = borrowing.childFragmentManager.fragments.filterIsInstance<UserSwitchFragment>().single()
        // Exactly two rows are expected, one per stored card.
        waitFor { switcher.userSwitchAdapter.itemCount == 2 }
        val list = switcher.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // A RecyclerView creates its child rows only during layout. Nothing lays it out here, so a
        // 1000 by 2000 box is forced and both rows become children.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Cast to the concrete storage class so that accountBarcode can be read.
        val storage = graph.sharedPreferenceStorage.get() as app.credentials.SharedPreferenceStorage
        assertEquals("21000000000011", storage.accountBarcode)
        // The row is picked by its text rather than its position, so row order does not matter.
        // single() requires exactly one row showing that barcode.
        rows.single { texts(it).contains("21000000000029") }.performClick()
        waitFor { storage.accountBarcode == "21000000000029" }
        // The switcher removes itself after the pick, and the borrowing filter view hides.
        waitFor { !switcher.isAdded }
        waitFor { !borrowing.binding.filterView.root.isShown }
        // Only the card switched to stays the default one; the home greets its holder on return.
        waitFor { runBlocking { graph.provideDatabaseComponent().loadLibraryCards() }.filter { it.isDefault }.map { it.barcode } == listOf("21000000000029") }
        // navigation_portal is the home tab, whose greeting must now name the second card's
        // holder.
        activity.binding.bottomNav.selectedItemId = R.id.navigation_portal
        waitFor { greeting() == listOf("Hello, Ben Borrower") }
        // The cards dialog, opened again, opens on the card switched to.
        val tabs = openCards(activity).binding.cardsTab
        // Tab 0 is the one the dialog opens on.
        waitFor { tabs.getTabAt(0)?.text == "Ben Borrower" }
    }

    /** The cards dialog, opened by the home header's card button. */
    private fun openCards(activity: MainActivity): LibraryCardFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // The cast fails unless the home is the primary fragment. The home's binding is nullable
        // and is forced here.
        val button = (host.childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!.headerBinding.libraryCardImageButton
        // The header button may still be laid out or hidden, so the click waits until the button
        // is shown.
        waitFor { button.isShown }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.fragments.filterIsInstance<LibraryCardFragment>().single()
    }

    @Test
    fun aWrongPinOnAddCardKeepsThePatronOnTheMainScreen() {
        session.server.multipleAccounts = true
        // Signs a patron in and builds the graph before the activity exists.
        session.signedInGraph()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The add-card button moves the nav host to addCardFragment, whose fragment is a
        // LoginFragment.
        openCards(activity).binding.buttonAddCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val login = host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        // secondInput takes the card number and queryInput the PIN; 9999 is not that card's PIN.
        login.binding.secondInput.setText("21000000000029")
        login.binding.queryInput.setText("9999")
        login.binding.filterButton.performClick()
        // Matches by prefix, because the dialog's message goes on past the quoted words.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty().any { it.startsWith("The card number or PIN you entered is not correct") } }
        assertFalse(activity.isFinishing)
        // No activity was started, so the patron is neither sent to onboarding nor signed out.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.addCardFragment, host.navController.currentDestination!!.id)
    }
}
