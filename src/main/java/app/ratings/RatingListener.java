/*
 * Callback contract for a rating being submitted and for a shelf item's rating state changing.
 */
package app.ratings;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;

public interface RatingListener {
    void onRate(RatingModel rating);

    void onRatingStateChanged(ShelfRowItem shelfRowItem, RatingState ratingState);
}
