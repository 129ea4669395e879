/*
 * Keeps the feedback feeling list to a single selection by replacing the whole list each time a
 * row is clicked.
 */
package app.feedback;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * A feeling row's click: single selection, the view model's options are republished with only the
 * clicked one selected.
 */
public final class FeelingClickListener implements View.OnClickListener {
    public final FeedbackViewModel viewModel;
    public final FeedbackFeelingOption option;

    public FeelingClickListener(FeedbackViewModel viewModel, FeedbackFeelingOption option) {
        this.viewModel = viewModel;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        MutableLiveData<List<FeedbackFeelingOption>> options = viewModel.getMutableFeedbackOptions();
        List<FeedbackFeelingOption> current = options.getValue();
        // If no list has been published yet, a click does nothing.
        if (current == null) {
            return;
        }
        List<FeedbackFeelingOption> updated = new ArrayList<>(current.size());
        for (FeedbackFeelingOption each : current) {
            // New option objects are built instead of changing the old ones, so LiveData observers
            // see a fresh list. For example, with B selected among A, B and C, clicking C gives
            // false, false, true. Rows that share the clicked id would all be selected.
            updated.add(new FeedbackFeelingOption(each.id, each.title, each.id.equals(option.id)));
        }
        options.setValue(updated);
    }
}
