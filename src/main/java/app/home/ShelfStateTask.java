/*
 * Runs one of two deferred tasks, picked by the mode passed to the constructor, and casts the four
 * Object fields to different types in each mode. Mode 0 reports a rating change: it shows the
 * fragment's rating message for the state and hands the rate, item and state to the fragment's
 * bottom sheet when one is set. Any other mode reads two current values, runs them through a
 * FeedbackReducer and writes the result back to the owner.
 */
package app.home;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import app.feedback.FeedbackReducer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ratings.RatingBottomSheetFragment;

public final class ShelfStateTask implements Function0 {

    public final int mode;
    /**
     * In mode 0, owner is a HomeSectionHolder, source the RatingModel, secondSource a HomeFragment
     * and extra the ShelfRowItem. In any other mode, source is the FeedbackReducer, secondSource
     * and extra are read, and owner is written.
     */
    public final Object owner;
    public final Object source;
    public final Object secondSource;
    public final Object extra;

    public ShelfStateTask(Object owner, Object source, Object secondSource, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
        this.secondSource = secondSource;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                RatingModel rating = (RatingModel) source;
                RatingState state = rating.getState();

                HomeSectionHolder holder = (HomeSectionHolder) owner;

                ((HomeFragment) holder.owner).showRatingMessage(state);

                RatingBottomSheetFragment bottomSheetFragment = ((HomeFragment) secondSource).swipeRefreshListener;
                if (bottomSheetFragment != null) {
                    Float rate = rating.getRate();
                    RatingState state2 = rating.getState();

                    bottomSheetFragment.setRating(rate, (ShelfRowItem) extra, state2);
                }

                return unit;
            }
            default: {
                // The current state comes from secondSource and the action from extra, each
                // through d(). The reducer's result is then written to owner through j() before
                // Unit is returned.
                Object stateFlow = ((androidx.lifecycle.E_2) this.secondSource).d();
                Object action = ((androidx.lifecycle.F_2) this.extra).d();

                FeedbackReducer feedbackReducer = (FeedbackReducer) source;
                Object newState = feedbackReducer.invoke(stateFlow, action);

                androidx.lifecycle.E_2 flowIndicator = ((androidx.lifecycle.E_2) owner);
                flowIndicator.j(newState);

                return unit;
            }
        }
    }
}
