/*
 * Wraps a text-and-drawable binding so that its root view serves as a RecyclerView row; unlike
 * most holders here it keeps no callback.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextDrawableBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final TextDrawableBinding binding;

    public ItemHolder(TextDrawableBinding textDrawableBinding) {
        super(textDrawableBinding.getRoot());
        this.binding = textDrawableBinding;
    }
}
