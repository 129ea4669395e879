package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.checkout.error.CheckoutErrorViewModel;
import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Holds a toolbar and its title view, with a CheckoutErrorViewModel that subclasses bind.
 */
public abstract class ToolbarTitleBinding2 extends BindingBase {
    public static final int UNSET_FLAG = 0;
    public final TextView titleView;
    public final Toolbar toolbar;

    public CheckoutErrorViewModel viewModel;

    public ToolbarTitleBinding2(BindingComponent bindingComponent,
            View root, TextView titleView, Toolbar toolBar) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.toolbar = toolBar;
    }
}
