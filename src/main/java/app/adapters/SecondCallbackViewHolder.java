package app.adapters;

import androidx.recyclerview.widget.n0_2;

import app.ui.binding.ButtonBinding2;

import app.callbacks.Callback;

public final class SecondCallbackViewHolder extends n0_2 {

    public final ButtonBinding2 binding;

    public final Callback callback;

    /**
     * Pairs the button binding with its callback; the binding's root goes to the superclass.
     */
    public SecondCallbackViewHolder(ButtonBinding2 buttonBinding2, Callback callback) {
        super(buttonBinding2.root);
        this.binding = buttonBinding2;
        this.callback = callback;
    }
}
