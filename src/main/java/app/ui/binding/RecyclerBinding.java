/*
 * Abstract base for a layout holding one RecyclerView; it stores the list view and the search view
 * model. Concrete subclasses implement setViewModel to store the model and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.search.SearchViewModel;

/**
 * Binding view model base class
 *
 * Holds binding view model for a Recycler view
 *
 */
public abstract class RecyclerBinding
		extends ViewDataBinding {
    public SearchViewModel item;
    public final RecyclerView recyclerView;

	public RecyclerBinding(@Nullable final DataBindingComponent bindingComponent,
                              @NonNull final View view,
                              @NonNull final RecyclerView recyclerView) {
        // Reserves one observable field slot, which RecyclerContainerBinding uses for the view
        // model's display item LiveData.
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable final SearchViewModel bindingItem);

}
