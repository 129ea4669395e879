package app.itemaction

import app.strings2.BibStringKey
import com.selsanex.core.datamodels.ShelfItem
import com.selsanex.core.datamodels.ShelfType

/**
 * Coroutine body for a shelf change: applies the requested add/update/delete
 * operation to the current shelf item, reloads the shelf item, and posts a
 * success flag with a localized message to the view model's shelf entry.
 */
suspend fun updateShelfJob(
    viewModel: ShelfViewModel,
    actionMode: UpdateOperation,
    shelfType: ShelfType
) {
    // A non-null result means the change failed; null means success.
    val result = viewModel.updateShelf(
        actionMode,
        shelfType,
        viewModel.bibShelfItem.value as ShelfItem?,
        viewModel.availabilityFormat?.metadataId
    )
    // Reloads even after a failure so the sheet reflects the stored shelf state rather than the
    // attempted one.
    viewModel.loadShelfItem()
    // Posting this pair is what closes the item action sheet, so it must happen on every path.
    viewModel.mutableShelfEntry.value = if (result != null) {
        Pair(false, viewModel.getStringForKey(BibStringKey.UPDATE_SHELF_FAILED.key))
    } else {
        Pair(
            true,
            when (actionMode) {
                UpdateOperation.ADD, UpdateOperation.UPDATE -> viewModel.getStringForKey(
                    BibStringKey.ADD_SHELF_SUCCESSFUL.key
                )

                // Deleting uses a shelf-specific message; any type other than FOR_LATER gets the
                // completed-shelf wording.
                UpdateOperation.DELETE -> viewModel.getStringForKey(
                    if (shelfType == ShelfType.FOR_LATER) {
                        BibStringKey.REMOVE_FOR_LATER_SHELF.key
                    } else {
                        BibStringKey.REMOVE_COMPLETED_SHELF.key
                    }
                )
            }
        )
    }
}
