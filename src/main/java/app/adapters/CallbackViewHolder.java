package app.adapters;

import androidx.recyclerview.widget.n0_2;

import app.ui.binding.FrameButtonBinding;

import app.callbacks.Callback;

public final class CallbackViewHolder extends n0_2 {

    public final FrameButtonBinding binding;

    public final Callback callback;

    /**
     * Pairs the frame button binding with its callback; the binding's root goes to the superclass.
     */
    public CallbackViewHolder(FrameButtonBinding frameButtonBinding, Callback callback) {
        super(frameButtonBinding.root);
        this.binding = frameButtonBinding;
        this.callback = callback;
    }
}
