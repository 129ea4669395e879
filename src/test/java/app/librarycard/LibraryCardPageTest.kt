/*
 * Drives the library card page end to end under Robolectric. openStoredCard builds the app graph,
 * loads the library, saves one card through the database component and waits until the card reads
 * back. It then lets LibraryCardPagerAdapter make the first page and attaches that page to a
 * ScreenHost activity. The tests read the page's texts and content descriptions, its view model
 * and the storage left after a removal. A last test opens a hand-built version 5 SQLite file
 * through Room with the FIFTH migration.
 */
package app.librarycard

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import app.migrations.Migrations
import com.selsanex.database.CardsDatabase
import com.selsanex.database.entities.LibraryCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The library card page, made by its pager for a stored card, over the app's graph. */
@RunWith(RobolectricTestRunner::class)
class LibraryCardPageTest {
    @get:Rule val session = StandInSession()

    /**
     * Collects the text of every TextView under view, depth first and in child order. A ViewGroup
     * contributes only its children's texts, and a view of any other kind contributes nothing.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Unlike texts, this takes the description of every view, group or not, with the parent's
     * before its children's. Views without a description are dropped by listOfNotNull.
     */
    private fun descriptions(view: View): List<String> = listOfNotNull(view.contentDescription?.toString()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { descriptions(view.getChildAt(it)) } else emptyList()

    /**
     * Returns the attached page together with the storage the card was saved into, so a test can
     * check that storage later. hasShownSheet and expiry go straight into the saved LibraryCard.
     */
    private fun openStoredCard(hasShownSheet: Boolean = false, expiry: java.util.Date? = null): Pair<LibraryCardHostFragment, app.cardstorage.CardsStorageImpl> {
        val graph = session.appGraph()
        // Library information is loaded into the graph's storage before any card is saved.
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val cards = graph.provideDatabaseComponent()
        cards.saveLibraryCard(LibraryCard(0, 1L, 7L, "21000000000011", "u", "p", "Ada Lovelace", expiry, true, "#336699", null, null, hasShownSheet))
        // saveLibraryCard is called outside a coroutine, so its write may land later. The list is
        // therefore polled every 10 ms until the card appears, and withTimeout throws after 5
        // seconds. The list read after the loop is what the pager gets.
        val stored = runBlocking { withTimeout(5_000) { while (cards.loadLibraryCards().isEmpty()) delay(10) }; cards.loadLibraryCards() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val pager = LibraryCardPagerAdapter(host.supportFragmentManager, host.lifecycle).apply { items = stored }
        // The cast fails if the pager makes another kind of fragment for position 0.
        val page = pager.createFragment(0) as LibraryCardHostFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // commitNow attaches the page at once. Idling the main looper then runs the work the page
        // posted before the tests read its views.
        shadowOf(Looper.getMainLooper()).idle()
        return page to cards
    }

    @Test
    fun pageShowsTheStoredCardsHolderNumberAndState() {
        val (page, _) = openStoredCard(hasShownSheet = true)
        assertTrue(texts(page.requireView()).containsAll(listOf("Ada Lovelace", "21000000000011", "Active")))
        assertEquals(1, page.viewModel.currentIndex)
    }

    @Test
    fun pageShowsTheCardTextsOfTheTextProvider() {
        val (page, _) = openStoredCard(hasShownSheet = true, expiry = java.util.Date(1830254400000L)) // 2027-12-31 12:00 UTC
        assertTrue(texts(page.requireView()).contains("Expires: Dec 31, 2027"))
        assertTrue(descriptions(page.requireView()).containsAll(listOf("Library card of Ada Lovelace", "Username, Ada Lovelace",
            "Barcode number, 2,1,0,0,0,0,0,0,0,0,0,0,1,1", "More options", "Scan the barcode of your library card")))
    }

    @Test
    fun anExpiryDateAtTheEpochReadsAsNone() {
        val (page, _) = openStoredCard(expiry = java.util.Date(0L))
        // An expiry of Date(0) gives an empty expiry text, the same as having no date.
        assertEquals("", page.viewModel.expiry.value)
    }

    @Test
    fun removingThePagesCardTakesItFromStorage() {
        val (page, cards) = openStoredCard()
        assertTrue(texts(page.requireView()).contains("Inactive"))
        // What the remove confirmation (UiActionHandler case 14) calls.
        page.viewModel.refresh(page.cardStateViewModel.selectedCard!!, RefreshMode.MANUAL)
        // Passes once the card list is empty. If the removal never lands, withTimeout throws after
        // 5 seconds and the test fails.
        runBlocking { withTimeout(5_000) { while (cards.loadLibraryCards().isNotEmpty()) delay(10) } }
    }

    @Test
    fun aVersion5DatabaseKeepsItsCardsAndGetsTheSheetFlag() {
        val context = RuntimeEnvironment.getApplication()
        // The file is written by hand in the version 5 schema, which has no hasShownSheet column,
        // so Room has to migrate it when it opens.
        val file = context.getDatabasePath("cards-v5").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `LibraryCard` (`sortKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `libId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `usernameKey` TEXT NOT NULL, `passwordKey` TEXT NOT NULL, `fullName` TEXT NOT NULL, `expiryDate` INTEGER, `isDefault` INTEGER NOT NULL, `assignedColor` TEXT NOT NULL, `avatarUrl` TEXT, `homeLibrarySubdomain` TEXT)")
            it.execSQL("INSERT INTO LibraryCard (id, libId, barcode, usernameKey, passwordKey, fullName, isDefault, assignedColor) VALUES (1, 7, '21000000000011', 'u', 'p', 'Ada', 1, '#336699')")
            // The user version of 5 is what makes Room treat the file as old and run
            // Migrations.FIFTH on the first query.
            it.version = 5
        }
        val db = Room.databaseBuilder(context, CardsDatabase::class.java, "cards-v5").addMigrations(Migrations.FIFTH).allowMainThreadQueries().build()
        // single() also proves that the migration neither dropped nor duplicated the one inserted
        // row.
        val card = runBlocking { app.cardstorage.CardsStorageImpl(db.accountDao()).loadLibraryCards() }.single()
        assertEquals("21000000000011", card.barcode)
        assertFalse(card.hasShownSheet)
    }
}
