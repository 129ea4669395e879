/*
 * Keeps the header row's binding so the adapter can set its text. The item view is that binding's
 * root.
 */
package feedbackui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlainBinding;

/** Holder of the section header row of the feedback list; DelegateAdapter makes it. */
public final class PlainHolder extends RecyclerView.ViewHolder {
    public final PlainBinding binding;

    public PlainHolder(PlainBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
