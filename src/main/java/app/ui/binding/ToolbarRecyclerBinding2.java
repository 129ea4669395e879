/*
 * Abstract holder for a screen with a toolbar, a recycler view and two included child bindings,
 * plus a public FeatureFlagController field. It contains no binding logic. Its constructor
 * reserves three locally observed field slots for subclasses to register and handle in
 * onFieldChange.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.borrowing.FeatureFlagController;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
    public static final int NO_ID;
    /**
     * Assigned directly. Writing it sets no dirty bit and requests no rebind.
     */
    public FeatureFlagController viewModel;
    public final ViewStateActionsBinding searchBar;
    public final ShimmerLoadingBinding2 filterView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        NO_ID = 0;
    }

    public ToolbarRecyclerBinding2(DataBindingComponent _bindingComponent, View _root, ViewStateActionsBinding searchBar, ShimmerLoadingBinding2 filterView, RecyclerView recyclerView, Toolbar toolbar) {
        // 3 is the number of local observed-field slots ViewDataBinding allocates for this
        // binding.
        super(_bindingComponent, _root, 3);
        this.searchBar = searchBar;
        this.filterView = filterView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
