/*
 * Pairs the count-badge binding, whose root view becomes the row, with the given callback;
 * SectionItemDelegate builds it for kind 0 rows.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CountBadgeBinding;

public final class ExpandableHeaderHolder extends RecyclerView.ViewHolder {
    public final CountBadgeBinding binding;
    public final app.adapter.Callback listener;

    public ExpandableHeaderHolder(CountBadgeBinding countBadgeBinding, app.adapter.Callback callback) {
        super(countBadgeBinding.getRoot());
        this.binding = countBadgeBinding;
        this.listener = callback;
    }
}
