/*
 * Wraps a StatusTextBinding as a RecyclerView row holder, passing the binding's root view to the
 * superclass and keeping the binding for later use.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StatusTextBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final StatusTextBinding binding;

    public BindingViewHolder(StatusTextBinding statusTextBinding) {
        super(statusTextBinding.getRoot());
        this.binding = statusTextBinding;
    }
}
