/*
 * Row holder that passes a FrameButtonBinding's root view to RecyclerView and keeps both the
 * binding and a Callback, so the adapter can reach them when it binds the row.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameButtonBinding;

import app.adapter.Callback;

public final class CallbackViewHolder extends RecyclerView.ViewHolder {

    public final FrameButtonBinding binding;

    /**
     * Stored as given and never null-checked here; it is only held for whoever binds this row.
     */
    public final Callback callback;

    public CallbackViewHolder(FrameButtonBinding frameButtonBinding, Callback callback) {
        super(frameButtonBinding.getRoot());
        this.binding = frameButtonBinding;
        this.callback = callback;
    }
}
