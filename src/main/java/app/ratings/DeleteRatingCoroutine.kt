/*
 * Deletes the rating with the given id through the view model's bibManager. On success the same
 * model is marked DELETED and published on deletedRatingData; on error, errorMessage is published
 * on deleteErrorData.
 */
package app.ratings

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState

internal suspend fun deleteRatingCoroutine(
    viewModel: RatingsViewModel,
    id: String,
    item: RatingModel
) {
    val outcome = viewModel.bibManager.deleteRating(id)

    if (outcome is Outcome.Success) {
        item.apply {
            this.setState(RatingState.DELETED)
        }
        viewModel.deletedRatingData.value = item
    } else if (outcome is Outcome.Error) {
        viewModel.deleteErrorData.value = viewModel.errorMessage
    }
}
