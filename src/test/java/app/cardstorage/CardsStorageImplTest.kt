/*
 * Runs CardsStorageImpl over an in-memory Room database. It saves two cards, waits until both are
 * listed, then checks lookup by barcode, the default card, moving the default with setDefaultCard,
 * and asynchronous deletion. Saves and deletes are awaited by polling with a 5 second timeout. The
 * default card is read through fetchInBackground, which returns null when no card is default.
 */
package app.cardstorage

import androidx.room.Room
import com.selsanex.database.CardsDatabase
import com.selsanex.database.entities.LibraryCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** Cards saved in the Room card table: found by barcode, one default (active) card at a time. */
@RunWith(RobolectricTestRunner::class)
class CardsStorageImplTest {
    /**
     * Builds a card whose user and PIN fields derive from the barcode, for example
     * "user-21000000000011". The date is fixed so the round trip can be compared exactly.
     */
    private fun card(barcode: String, isDefault: Boolean) =
        LibraryCard(0, 1L, 7L, barcode, "user-$barcode", "pin-$barcode", "Ada", Date(1_900_000_000_000L), isDefault, "#336699", null, null)

    @Test
    fun savedCardsAreFoundByBarcodeAndTheDefaultMoves() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CardsDatabase::class.java).build()
        val cards = CardsStorageImpl(database.accountDao())
        cards.saveLibraryCard(card("21000000000011", true))
        cards.saveLibraryCard(card("21000000000029", false))
        // Treats saving as possibly finishing later and polls until both rows are listed.
        // withTimeout fails the test after 5 seconds.
        withTimeout(5_000) { while (cards.loadLibraryCards().size < 2) delay(10) }

        // sortKey 0 means "new row": both cards are kept under their own keys.
        assertEquals(2, cards.loadLibraryCards().map { it.sortKey }.toSet().size)
        val second = cards.fetchByKey("21000000000029")!!
        assertEquals(Date(1_900_000_000_000L), second.expiryDate)
        assertNull(cards.fetchByKey("21000000000037"))
        assertEquals("21000000000011", cards.fetchInBackground()!!.barcode)

        // Clearing the flag on the current default leaves no default card, so fetchInBackground
        // returns null. Setting the flag on the second card then makes that one the default.
        cards.setDefaultCard(cards.fetchByKey("21000000000011")!!.copy(isDefault = false))
        assertNull(cards.fetchInBackground())
        cards.setDefaultCard(second.copy(isDefault = true))
        assertEquals("21000000000029", cards.fetchInBackground()!!.barcode)

        // Deletion is awaited the same way, by polling fetchByKey until it returns null.
        cards.deleteLibraryCardAsync(second)
        withTimeout(5_000) { while (cards.fetchByKey("21000000000029") != null) delay(10) }
        assertEquals(listOf("21000000000011"), cards.loadLibraryCards().map { it.barcode })
        database.close()
    }
}
