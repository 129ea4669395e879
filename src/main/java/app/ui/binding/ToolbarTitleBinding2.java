package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.checkout.error.CheckoutErrorViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds a toolbar and its title view, with a CheckoutErrorViewModel that subclasses bind.
 */
public abstract class ToolbarTitleBinding2 extends ViewDataBinding {
    public static final int UNSET_FLAG = 0;
    public final TextView titleView;
    public final Toolbar toolbar;

    public CheckoutErrorViewModel viewModel;

    public ToolbarTitleBinding2(DataBindingComponent bindingComponent,
            View root, TextView titleView, Toolbar toolBar) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.toolbar = toolBar;
    }
}
