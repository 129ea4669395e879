/*
 * Keeps a RecyclerView row's checkable-item binding, whose root view becomes the row, together
 * with the callback given for that row, stored without a null check.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableItemBinding;

public final class CheckBoxHolder extends RecyclerView.ViewHolder {
    public final CheckableItemBinding binding;
    public final app.adapter.Callback listener;

    public CheckBoxHolder(CheckableItemBinding checkableItemBinding, app.adapter.Callback callback) {
        super(checkableItemBinding.getRoot());
        this.binding = checkableItemBinding;
        this.listener = callback;
    }
}
