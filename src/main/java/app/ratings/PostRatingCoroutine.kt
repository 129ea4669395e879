/*
 * Converts a model's stars with convertStarsRatingToRating and posts the result for the given id
 * through bibManager. On success the same model is marked POSTED and published on
 * postedRatingData; on error, errorMessage goes to postErrorData.
 */
package app.ratings

import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.RatingModel
import com.selsanex.core.datamodels.RatingState

internal suspend fun postRatingCoroutine(
    viewModel: RatingsViewModel,
    id: String,
    item: RatingModel
) {
    val rating = item.convertStarsRatingToRating()

    val outcome = viewModel.bibManager.postRating(id, rating)

    if (outcome is Outcome.Success) {
        item.apply {
            setState(RatingState.POSTED)
        }
        viewModel.postedRatingData.value = item
    } else if (outcome is Outcome.Error) {
        viewModel.postErrorData.value = viewModel.errorMessage
    }
}
