/*
 * An abstract binding that holds a saved-search screen's toolbar and list, a nested
 * FlexboxButtonsBinding used as its header, and a SavedSearchViewModel field. The binding logic is
 * left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.savedsearch.SavedSearchViewModel;

public abstract class SearchHeaderBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SavedSearchViewModel model;
    /**
     * This is a child binding object, not a View, so its own views are reached through it.
     */
    public final FlexboxButtonsBinding header;
    public final RecyclerView list;
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchHeaderBinding2(DataBindingComponent component, View view,
        FlexboxButtonsBinding flexboxButtonsBinding, RecyclerView recyclerView,
        Toolbar toolbar) {
        // A subclass can observe up to 2 local fields.
        super(component, view, 2);
        this.header = flexboxButtonsBinding;
        this.list = recyclerView;
        this.toolbar = toolbar;
    }
}
