/*
 * The suspending calls return once the card store has answered. saveLibraryCard,
 * deleteLibraryCardAsync and deleteAllCards are plain calls, so callers cannot wait on them.
 */
package app.cards

import com.selsanex.database.entities.LibraryCard

/** The library cards saved on the device; the default card is the active one. */
interface CardsStorage {
    suspend fun loadLibraryCards(): List<LibraryCard>

    /**
     * Null when no stored card has that barcode.
     */
    suspend fun fetchByKey(barcode: String): LibraryCard?

    /** The default card, or null when none is. */
    suspend fun fetchInBackground(): LibraryCard?

    suspend fun setDefaultCard(card: LibraryCard)

    suspend fun updateInBackground(card: LibraryCard)

    fun saveLibraryCard(card: LibraryCard)

    fun deleteLibraryCardAsync(card: LibraryCard)

    /** Removes every saved card. */
    fun deleteAllCards()
}
