/*
 * Row holder that hands a CircleImageBinding's root view to RecyclerView and keeps the binding
 * along with a Callback, so the adapter can use both when it binds the row.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CircleImageBinding;

import app.adapter.Callback;

public final class ThirdCallbackViewHolder extends RecyclerView.ViewHolder {

    public final CircleImageBinding binding;

    public final Callback callback;

    public ThirdCallbackViewHolder(CircleImageBinding circleImageBinding, Callback callback) {
        super(circleImageBinding.getRoot());
        this.binding = circleImageBinding;
        this.callback = callback;
    }
}
