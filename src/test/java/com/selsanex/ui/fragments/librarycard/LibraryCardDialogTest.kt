/*
 * Tests LibraryCardFragment shown with showNow from an Opener fragment, over cards saved in the
 * database of the session's app graph. Each test loads the library information, saves cards, polls
 * until the database returns them, and then adds Opener to a ScreenHost. The dialog's view models
 * therefore come from the activity's factory. Fragment results travel through Opener's child
 * fragment manager: the first test listens for the results the dialog sets when it closes, and the
 * second sets addCardListener so the dialog reads the cards again.
 */
package com.selsanex.ui.fragments.librarycard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selsanex.database.entities.LibraryCard
import com.selsanex.helpers.Presenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The library cards dialog over the stored cards: the current card's page first; closing tells the opener; an added card's page shows. */
@RunWith(RobolectricTestRunner::class)
class LibraryCardDialogTest {
    @get:Rule val session = StandInSession()

    /** The opening screen: its view models, the dialog's too, come from the activity's factory. */
    class Opener : Fragment() {
        // A getter rather than a stored value, so the activity is asked for its factory only when
        // a view model is requested, once the fragment is attached.
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Keeps every TextView, shown or hidden, including those with empty text.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun showsTheCurrentCardFirstAndReportsItsClosing() {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val cards = graph.provideDatabaseComponent()
        // The two cards differ in the ninth argument; the card saved with true there, Grace
        // Hopper, is the one expected first.
        cards.saveLibraryCard(LibraryCard(0, 1L, 7L, "21000000000011", "u", "p", "Ada Lovelace", null, false, "#336699", null, null, true))
        cards.saveLibraryCard(LibraryCard(0, 2L, 7L, "21000000000029", "v", "q", "Grace Hopper", null, true, "#993366", null, null, true))
        // The load is polled for up to five seconds, so both cards are readable before the dialog
        // asks for them.
        runBlocking { withTimeout(5_000) { while (cards.loadLibraryCards().size < 2) delay(10) } }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val opener = Opener()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, opener).commitNow()
        val results = mutableMapOf<String, Boolean>()
        // The same listener is used for both keys; each result bundle must hold exactly one key,
        // whose boolean is recorded, and single() throws otherwise.
        for (key in listOf("LIBRARY_CARD", "isCardSwitched")) {
            opener.childFragmentManager.setFragmentResultListener(key, opener) { _, b -> results[key] = b.getBoolean(b.keySet().single()) }
        }

        val dialog = LibraryCardFragment().apply { arguments = bundleOf("presenter" to Presenter.HOME) }
        dialog.showNow(opener.childFragmentManager, null)
        // Waits for the adapter count and for a created page fragment, since the pager adds its
        // pages after the adapter is set.
        waitFor { dialog.binding.cardsPager.adapter?.itemCount == 2 && dialog.childFragmentManager.fragments.isNotEmpty() }

        // The expected order is the reverse of saving: the card saved with true in the ninth
        // argument comes first.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Grace Hopper", "Ada Lovelace"), (dialog.viewPagerAdapter.items as List<LibraryCard>).map { it.fullName })
        assertEquals(2, dialog.binding.cardsTab.tabCount)
        waitFor { "Grace Hopper" in texts(dialog.binding.cardsPager) }

        dialog.binding.buttonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The map must hold exactly these two entries, so each key is set once with these values
        // and no other result arrives.
        assertEquals(mapOf("LIBRARY_CARD" to true, "isCardSwitched" to false), results)
    }

    @Test
    fun aCardAddedByTheLogInScreenIsReadAgainAndShown() {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val cards = graph.provideDatabaseComponent()
        cards.saveLibraryCard(LibraryCard(0, 1L, 7L, "21000000000011", "u", "p", "Ada Lovelace", null, true, "#336699", null, null, true))
        runBlocking { withTimeout(5_000) { while (cards.loadLibraryCards().isEmpty()) delay(10) } }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val opener = Opener()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, opener).commitNow()
        val dialog = LibraryCardFragment().apply { arguments = bundleOf("presenter" to Presenter.SETTINGS) }
        dialog.showNow(opener.childFragmentManager, null)
        waitFor { dialog.binding.cardsPager.adapter?.itemCount == 1 }

        // Saved after the dialog has shown one card, so a count of two can only come from reading
        // the cards again.
        cards.saveLibraryCard(LibraryCard(0, 2L, 7L, "21000000000029", "v", "q", "Grace Hopper", null, false, "#993366", null, null, true))
        runBlocking { withTimeout(5_000) { while (cards.loadLibraryCards().size < 2) delay(10) } }
        // Sets the addCardListener result on the manager the dialog was shown from; the dialog
        // responds by loading the cards again.
        opener.childFragmentManager.setFragmentResult("addCardListener", bundleOf("isCardAdded" to true))
        waitFor { dialog.binding.cardsPager.adapter?.itemCount == 2 }

        // The pager moves to index 1, where the added card is, rather than staying on the first
        // page.
        assertEquals(1, dialog.binding.cardsPager.currentItem)
        waitFor { "Grace Hopper" in texts(dialog.binding.cardsPager) }
    }
}
