/*
 * Checks that SortComparator, for kinds 9 and 10, puts the default card first and keeps the other
 * cards in their input order.
 */
package app.adapter

import com.selsanex.database.entities.LibraryCard
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card switchers' order (kinds 9 and 10): the default card first, the others as stored. */
class SortComparatorTest {
    /**
     * The second argument comes from the barcode's length, so the four test cards get 2, 3, 4 and
     * 5.
     */
    private fun card(barcode: String, isDefault: Boolean) =
        LibraryCard(0, barcode.length.toLong(), 7L, barcode, "u", "p", "Ada", null, isDefault, "#336699", null, null)

    @Test
    fun theDefaultCardComesFirstAndTheRestKeepTheirOrder() {
        val cards = listOf(card("b1", false), card("b22", false), card("b333", true), card("b4444", false))
        for (kind in listOf(9, 10)) {
            assertEquals(listOf("b333", "b1", "b22", "b4444"), cards.sortedWith(SortComparator(kind)).map { it.barcode })
        }
    }
}
