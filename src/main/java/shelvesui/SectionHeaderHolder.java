/*
 * Wraps a labelled header row's binding; unlike the clickable holders it keeps no callback, so
 * nothing reaches a click handler through it.
 */
package shelvesui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LabelledItemBinding;

/** Holder of the section header row of the shelves list; DelegateAdapter makes it. */
public final class SectionHeaderHolder extends RecyclerView.ViewHolder {
    public final LabelledItemBinding binding;

    public SectionHeaderHolder(LabelledItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
