package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CheckedOutItemsViewModel;

import runtime.BindingBase;
import runtime.BindingComponent;

/**
 * Base for toolbar and list screens backed by a CheckedOutItemsViewModel. It declares one LiveData
 * observer slot, which ToolbarListBinding uses for countText.
 */
public abstract class BaseToolbarListBinding extends BindingBase {

    public static final int NO_ID;

    public CheckedOutItemsViewModel viewModel;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        NO_ID = 0;
    }

    public BaseToolbarListBinding(BindingComponent bindingComponent, View root, TextView titleView, RecyclerView recyclerView, Toolbar toolbar) {
        // One observer slot. Slot 0 in subclasses must stay within this count.
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
