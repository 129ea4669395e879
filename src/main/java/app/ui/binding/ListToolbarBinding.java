/*
 * Holds a dashboard list screen's views: an included shimmer header binding, the RecyclerView of
 * items and the toolbar, plus the DashboardViewModel. The 2 passed up reserves two observed field
 * slots for a subclass's onFieldChange.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.shelves.ui.DashboardViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ListToolbarBinding extends ViewDataBinding {
    public ListToolbarBinding(DataBindingComponent bindingComponent, View root, ShimmerFrameItemBinding headerLayout, RecyclerView itemList, Toolbar toolbar) {
        super(bindingComponent, root, 2);
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }

    public final ShimmerFrameItemBinding headerLayout;
    public final RecyclerView itemList;
    public final Toolbar toolbar;
    public DashboardViewModel viewModel;
    public static final int NO_INDEX = 0;
}
