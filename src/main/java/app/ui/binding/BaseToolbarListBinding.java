/*
 * An abstract binding for the checked-out list layout, holding a title text, a RecyclerView and a
 * toolbar next to a CheckedOutItemsViewModel. The static inflate returns the concrete subclass for
 * checked_out_list.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CheckedOutItemsViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

public abstract class BaseToolbarListBinding extends ViewDataBinding {

    public static final int NO_ID;

    public CheckedOutItemsViewModel viewModel;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        NO_ID = 0;
    }

    public BaseToolbarListBinding(DataBindingComponent bindingComponent, View root, TextView titleView, RecyclerView recyclerView, Toolbar toolbar) {
        // Reserves one locally observed field; ToolbarListBinding registers its count-text
        // LiveData in that slot, index 0.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static BaseToolbarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same inflate contract as the other bases: the binding class is resolved from the layout
        // resource, not chosen here.
        return DataBindingUtil.inflate(inflater, R.layout.checked_out_list, root, attachToRoot);
    }
}
