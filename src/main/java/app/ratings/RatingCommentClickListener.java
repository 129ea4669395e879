/*
 * Click handler for the rating comment dialog; the index given to its constructor picks one of two
 * actions. Index 0 opens a RatingBottomSheetFragment for the view model's current ShelfRowItem. It
 * gives that sheet a RatingCallback as its dismiss listener and keeps the sheet in the dialog's
 * dialogState. Any other index resets the rating state to NONE, resets pendingRatingsData and
 * calls the dialog's f0(false, false).
 */
package app.ratings;

import android.view.View;

import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.fragments.ratings.RatingCommentDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RatingCommentClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final RatingCommentDialogFragment fragment;

    public RatingCommentClickListener(RatingCommentDialogFragment ratingCommentDialogFragment, int i) {
        this.caseIndex = i;
        this.fragment = ratingCommentDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        RatingCommentDialogFragment ratingCommentDialogFragment = this.fragment;
        switch (i) {
            case 0:
                ShelfRowItem shelfRowItem = (ShelfRowItem) ratingCommentDialogFragment.getRatingViewModel().shelfRowItem.d();
                // With no current row item the click does nothing and no sheet is created.
                if (shelfRowItem != null) {
                    RatingBottomSheetFragment ratingBottomSheetFragment = new RatingBottomSheetFragment();
                    // The sheet's row item and listener are both set before it is stored and
                    // passed to k0 with the dialog's p() and a null string.
                    ratingBottomSheetFragment.shelfRowItem = shelfRowItem;
                    ratingBottomSheetFragment.dismissListener = new RatingCallback(0, shelfRowItem, ratingCommentDialogFragment);
                    ratingCommentDialogFragment.dialogState = ratingBottomSheetFragment;
                    ratingBottomSheetFragment.k0(ratingCommentDialogFragment.p(), (String) null);
                    return;
                }
                return;
            default:
                RatingViewModel ratingViewModel = ratingCommentDialogFragment.getRatingViewModel();
                RatingState state = RatingState.NONE;
                Intrinsics.checkNotNullParameter(state, "state");
                ratingViewModel.ratingState.j(state);
                ratingCommentDialogFragment.getRatingViewModel().pendingRatingsData.j("");
                ratingCommentDialogFragment.f0(false, false);
                return;
        }
    }
}
