/*
 * Keeps a status-image row's binding and its click callback as public finals. The item view is the
 * binding's root, so recycling reuses the same bound views.
 */
package borrowingui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.StatusImageBinding;

/** Holder of the status row of the borrowing list (clicks go to the callback); DelegateAdapter makes it. */
public final class StatusHolder extends RecyclerView.ViewHolder {
    public final StatusImageBinding binding;
    public final Callback callback;

    public StatusHolder(StatusImageBinding binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
