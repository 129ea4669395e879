package app.adapters;

import androidx.recyclerview.widget.n0_2;

import app.ui.binding.CircleImageBinding;

import app.callbacks.Callback;

public final class ThirdCallbackViewHolder extends n0_2 {

    public final CircleImageBinding binding;

    public final Callback callback;

    /**
     * Pairs the circle image binding with its callback; the binding's root view goes to the
     * superclass.
     */
    public ThirdCallbackViewHolder(CircleImageBinding circleImageBinding, Callback callback) {
        super(circleImageBinding.root);
        this.binding = circleImageBinding;
        this.callback = callback;
    }
}
