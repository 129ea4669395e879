/*
 * Adds a shelf item through bibManager. On success the returned value is published on
 * shelfItemData; on error, its value goes to errorData and so to errorMessage.
 */
package app.ratings

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest

internal suspend fun shelfItemCoroutine(
    viewModel: RatingViewModel,
    shelfItemRequest: ShelfItemRequest
) {
    val outcome = viewModel.bibManager.addShelfItem(shelfItemRequest)

    if (outcome is Outcome.Success) {
        viewModel.shelfItemData.value = outcome.value
    } else if (outcome is Outcome.Error) {
        viewModel.errorData.value = outcome.value
    }
}
