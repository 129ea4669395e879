/*
 * Checks the card switcher on MyShelvesFragment with two saved library cards: a switch that works,
 * a card whose stored PIN is refused, and a switch refused during maintenance. setUp signs in both
 * cards in turn, so the later one is active and the other stays saved. It then adds the fragment
 * straight into a ScreenHost and waits for its shelf items. Each test opens the switcher from the
 * toolbar, taps the other card's row and reads the outcome from the snackbar in the activity
 * window.
 */
package com.selsanex.ui.fragments.mainfragments.shelves

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** My Shelves' card item: the card switcher, and what comes of a switch, against the stand-in (Ada active, Ben's card kept). */
@RunWith(RobolectricTestRunner::class)
class MyShelvesCardSwitchTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost
    private lateinit var screen: MyShelvesFragment
    /**
     * lazy defers building the graph until its first use in setUp, after the session rule has been
     * applied, and setUp and the tests then share that graph.
     */
    private val graph by lazy { session.appGraph() }

    @Before
    fun setUp() {
        // The server flag is set before the two sign-ins below.
        session.server.multipleAccounts = true
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            // Order matters: the card switched to last becomes active, and the earlier one stays
            // saved as the switcher's other choice.
            graph.userSessionManager.get().switchCard("21000000000029", "4321", NavigationTransition.FROM_LOGIN)
            graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        }
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        screen = MyShelvesFragment()
        // commitNow adds the fragment synchronously, so its binding and view model exist before
        // the wait.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The first shelves must load before any test opens the switcher.
        waitFor { screen.shelvesViewModel.shelfItems.value }
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** [value] once it is non-null, the main looper run meanwhile. */
    private fun <T> waitFor(value: () -> T?): T {
        // Idles before each check. If the value is still null after ten seconds, the !! after the
        // loop fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return value()!!
    }

    /** Opens the switcher from the toolbar's card item and picks Ben's card. */
    private fun pickBensCard() {
        // menuItem is called on the fragment class with the toolbar, and clicking the item's
        // action view opens the switcher.
        MyShelvesFragment.menuItem(screen.binding.toolbar).actionView!!.performClick()
        // The wait ends only when the switcher's list holds both cards.
        val list = waitFor { screen.userSwitchFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == 2 } }
        // Measuring and laying out makes the RecyclerView create both rows, so the row showing the
        // other barcode can be found.
        list.measure(1080, 2000)
        list.layout(0, 0, 1080, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { row -> views(row).any { it is TextView && it.text.toString() == "21000000000029" } }.performClick()
    }

    /**
     * Waits for a snackbar text view anywhere in the activity window and returns its text.
     */
    private fun snackbarText(): String = waitFor {
        views(host.window.decorView).firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.let { (it as TextView).text.toString() }
    }

    @Test
    fun aPickedCardBecomesActiveAndItsShelvesShow() {
        pickBensCard()
        assertEquals("Library card switched", snackbarText())
        // After the switch the view model reloads three shelf items, and each one shows a count of
        // 0 for the newly active card.
        val counts = waitFor { screen.shelvesViewModel.shelfItems.value?.takeIf { it.size == 3 } }
        assertEquals(listOf("0", "0", "0"), counts.map { (it as app.shelves.ui.ShelfLinkItem).shelfListItem.count })
        assertEquals(false, screen.userSwitchFragment!!.isAdded)
    }

    @Test
    fun aCardWhosePinNoLongerWorksIsRemovedFromTheDialog() {
        val cards = graph.provideDatabaseComponent()
        // Changing the stored passwordKey before switching means the switcher signs in with a PIN
        // the server refuses.
        runBlocking { cards.saveLibraryCard(cards.loadLibraryCards().single { it.barcode == "21000000000029" }.apply { passwordKey = "9999" }) }
        pickBensCard()
        // The refused sign-in brings up a MaterialDialog, and confirming it removes the card.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? MaterialDialog }
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("This library card was removed because it can no longer be used.", snackbarText())
        // Only the active card stays saved.
        assertEquals(listOf("21000000000011"), runBlocking { cards.loadLibraryCards() }.map { it.barcode })
    }

    @Test
    fun aSwitchTheLibraryRefusesShowsItsError() {
        // With maintenance on, the switch fails, and the error text replaces the switched message.
        session.server.maintenance = true
        pickBensCard()
        assertEquals("We could not switch to this card. Please try again.", snackbarText())
    }
}
