/*
 * Converts a model's stars with convertStarsRatingToRating and sends the result as an update for
 * the given id. On success the same model is marked UPDATED and published on updatedRatingData; on
 * error, errorMessage goes to updateErrorData.
 */
package app.ratings

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState

internal suspend fun updateRatingCoroutine(
    viewModel: RatingsViewModel,
    id: String,
    item: RatingModel
) {
    val rating = item.convertStarsRatingToRating()

    val outcome = viewModel.bibManager.updateRating(id, rating)

    if (outcome is Outcome.Success) {
        item.apply {
            setState(RatingState.UPDATED)
        }

        viewModel.updatedRatingData.value = item
    } else if (outcome is Outcome.Error) {
        viewModel.updateErrorData.value = viewModel.errorMessage
    }
}
