/*
 * Abstract base for a layout made of a single RecyclerView. It stores the list it is handed and
 * tells the data binding base there are no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout binding for a plain list: one RecyclerView.
 */
public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
