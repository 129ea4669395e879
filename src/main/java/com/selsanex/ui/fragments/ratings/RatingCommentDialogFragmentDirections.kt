/*
 * Holds the rating comment dialog's single navigation action, as a static factory in a class with
 * a private constructor.
 */
package com.selsanex.ui.fragments.ratings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsanex.R

/** The rating comment dialog's navigation actions. */
class RatingCommentDialogFragmentDirections private constructor() {
    /**
     * The returned ActionOnlyNavDirections has an empty arguments bundle, so the destination falls
     * back to the defaults its graph declares.
     */
    companion object {
        /** To the rating guidelines, from the comments link and the disclaimer's link (no such screen is in the code: the graph's action opens the settings web page's privacy page by its default arguments). */
        fun actionRatingGuidelinesDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ratingGuidelinesDialogFragment)
    }
}
