package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;
import app.ui.binding.base.BindingBase;
import app.ui.binding.base.BindingComponent;

/**
 * Base binding for a scrollable result list with empty-state text. It registers no observable
 * fields.
 */
public abstract class ScrollListBinding extends BindingBase
{
    public SearchViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final NestedScrollView scrollView;
    
    public ScrollListBinding(final BindingComponent bindingComponent, final View view, final RecyclerView recyclerView, final TextView emptyText, final NestedScrollView scrollView) {
        super(0, (View)view, bindingComponent);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
    }
}
