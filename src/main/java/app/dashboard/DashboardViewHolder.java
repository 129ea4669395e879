/*
 * Ties one section adapter to the header binding whose root view the RecyclerView recycles, so
 * binding code can reach both the section's data source and its views.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeSectionAdapter;
import app.ui.binding.ListHeaderBinding2;

/**
 * Row holder for a branch's events section: the header binding with its nested list, and the
 * section adapter that made it.
 */
public final class DashboardViewHolder extends RecyclerView.ViewHolder {
    public final HomeSectionAdapter section;
    public final ListHeaderBinding2 binding;

    public DashboardViewHolder(HomeSectionAdapter section, ListHeaderBinding2 binding) {
        super(binding.getRoot());
        this.section = section;
        this.binding = binding;
    }
}
