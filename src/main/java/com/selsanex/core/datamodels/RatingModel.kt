package com.selsanex.core.datamodels

data class RatingModel(val id: Int, var rate: Float, val count: Int, var title: String?, var isSelected: Boolean, private var state: RatingState = RatingState.NONE) {
    /** Whether the rating was posted, updated or deleted at the server (NONE until then). */
    fun getState(): RatingState = state

    /** Records what the server did with the rating. */
    fun setState(state: RatingState) {
        this.state = state
    }

    fun convertStarsRatingToRating(): Int {
        // Maps 0–5 stars onto 0–100, e.g. 3.5 stars gives 70; the fraction is truncated.
        return (rate * 100 / 5).toInt()
    }
}
