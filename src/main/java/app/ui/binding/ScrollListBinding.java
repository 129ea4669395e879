/*
 * Abstract binding for a scrollable results view that holds a RecyclerView, an empty-state
 * TextView, a NestedScrollView and a SearchViewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ScrollListBinding extends ViewDataBinding
{
    public SearchViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final NestedScrollView scrollView;
    
    public ScrollListBinding(final DataBindingComponent bindingComponent, final View view, final RecyclerView recyclerView, final TextView emptyText, final NestedScrollView scrollView) {
        // No observable slots are declared, so this binding registers no LiveData or observable
        // fields of its own.
        super(bindingComponent, (View)view, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
    }
}
