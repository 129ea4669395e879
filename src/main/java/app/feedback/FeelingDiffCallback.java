/*
 * Tells the list differ how to compare feeling options: the same item when the ids match, the same
 * contents only when all fields are equal. A selection change on an existing id therefore counts
 * as an update of that row, not as a removal and an insertion.
 */
package app.feedback;

import androidx.recyclerview.widget.DiffUtil;

public final class FeelingDiffCallback extends DiffUtil.ItemCallback {
    // Same content: the whole option is equal.
    @Override
    public final boolean areContentsTheSame(Object feedbackFeelingOption, Object feedbackFeelingOption2) {
        return ((FeedbackFeelingOption) feedbackFeelingOption).equals((FeedbackFeelingOption) feedbackFeelingOption2);
    }

    // Same item: the options share an id.
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        FeedbackFeelingOption feedbackFeelingOption = (FeedbackFeelingOption) obj;
        FeedbackFeelingOption feedbackFeelingOption2 = (FeedbackFeelingOption) obj2;
        return feedbackFeelingOption.id.equals(feedbackFeelingOption2.id);
    }
}
