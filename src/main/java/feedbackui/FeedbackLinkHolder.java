/*
 * Pairs the button row's binding with its click callback for the adapter. The holder's item view
 * is the binding's root, so each recycled view keeps its own binding.
 */
package feedbackui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.AbstractButtonBinding;

/** Holder of the feedback link row (clicks go to the callback); DelegateAdapter makes it. */
public final class FeedbackLinkHolder extends RecyclerView.ViewHolder {
    public final AbstractButtonBinding binding;
    public final Callback callback;

    public FeedbackLinkHolder(AbstractButtonBinding binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
