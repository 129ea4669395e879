/*
 * Backs CardsStorage with task objects that work on DatabaseAdapters through delegate, one task
 * per method. The suspending methods await their task on Dispatchers.IO through run. The plain
 * methods launch theirs in GlobalScope and return at once, so that work is tied to no lifecycle,
 * and its failures never reach the caller.
 */
package app.cardstorage

import app.cards.CardsStorage
import app.cards.DeleteAllCardsTask
import app.cards.InsertCardTask
import app.cards.LoadAllCardsTask
import app.cards.LoadCardByBarcodeTask
import app.cards.LoadDefaultCardTask
import app.cards.SetDefaultCardTask
import app.cards.UpdateCardFieldsTask
import app.cards.UpdateDefaultFlagTask
import app.database.adapters.DatabaseAdapters
import com.selsanex.database.entities.LibraryCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cards in the Room card table. Reads and updates run on the IO dispatcher; saving and
 * deleting are launched and not awaited.
 */
class CardsStorageImpl(@JvmField val delegate: DatabaseAdapters) : CardsStorage {
    override suspend fun loadLibraryCards(): List<LibraryCard> = run(LoadAllCardsTask(this, null))

    override suspend fun fetchByKey(barcode: String): LibraryCard? = run(LoadCardByBarcodeTask(this, barcode, null))

    override suspend fun fetchInBackground(): LibraryCard? = run(LoadDefaultCardTask(this, null))

    override suspend fun setDefaultCard(card: LibraryCard) = run<Unit>(UpdateDefaultFlagTask(this, card, null))

    override suspend fun updateInBackground(card: LibraryCard) = run<Unit>(UpdateCardFieldsTask(this, card, null))

    /**
     * Returns before the row is written. The launch uses the default dispatcher while run uses IO,
     * so a loadLibraryCards issued right after this call may run first.
     */
    override fun saveLibraryCard(card: LibraryCard) {
        GlobalScope.launch(block = task(InsertCardTask(this, card, null)))
    }

    override fun deleteLibraryCardAsync(card: LibraryCard) {
        GlobalScope.launch(block = task(SetDefaultCardTask(this, card, null)))
    }

    override fun deleteAllCards() {
        GlobalScope.launch(block = task(DeleteAllCardsTask(this, null)))
    }

    /**
     * Switches to IO, runs the task with the scope as its receiver, and resumes the caller with
     * the task's result. The caller picks T, and the unchecked cast in task does not verify it.
     */
    private suspend fun <T> run(task: Any): T = withContext(Dispatchers.IO, task(task))

    // The card tasks are compiled suspend lambdas: (scope, continuation) -> result.
    @Suppress("UNCHECKED_CAST")
    private fun <T> task(task: Any) = task as suspend CoroutineScope.() -> T
}
