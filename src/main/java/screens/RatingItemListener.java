/*
 * One-method listener receiving the rating model a row's tap picked.
 */
package screens;

import com.selsanex.core.datamodels.RatingModel;

/** Told which rating a rating row's tap selected (the rating sheet's rows, RatingViewHolder). */
public interface RatingItemListener {
    void onRatingSelected(RatingModel rating);
}
