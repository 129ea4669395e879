/*
 * Row holder that hands a ButtonBinding2's root view to RecyclerView and keeps both the binding
 * and a Callback, so the adapter can use them when it binds the row.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ButtonBinding2;

import app.adapter.Callback;

public final class SecondCallbackViewHolder extends RecyclerView.ViewHolder {

    public final ButtonBinding2 binding;

    public final Callback callback;

    public SecondCallbackViewHolder(ButtonBinding2 buttonBinding2, Callback callback) {
        super(buttonBinding2.getRoot());
        this.binding = buttonBinding2;
        this.callback = callback;
    }
}
