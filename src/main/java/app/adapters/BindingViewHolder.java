package app.adapters;

import androidx.recyclerview.widget.n0_2;

import app.ui.binding.StatusTextBinding;

public final class BindingViewHolder extends n0_2 {

    public final StatusTextBinding binding;

    /**
     * The binding's root view is passed to the superclass constructor.
     */
    public BindingViewHolder(StatusTextBinding statusTextBinding) {
        super(statusTextBinding.root);
        this.binding = statusTextBinding;
    }
}
