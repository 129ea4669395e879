/*
 * Wraps the count-text binding used for plain section headers; its root view is the row, and it
 * carries no callback.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CountTextBinding;

public final class SectionHeaderHolder extends RecyclerView.ViewHolder {
    public final CountTextBinding binding;

    public SectionHeaderHolder(CountTextBinding countTextBinding) {
        super(countTextBinding.getRoot());
        this.binding = countTextBinding;
    }
}
