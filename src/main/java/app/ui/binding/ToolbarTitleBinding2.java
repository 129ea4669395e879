/*
 * Abstract binding for the checkout error detail layout. It exposes a title text view and a
 * toolbar, plus the checkout error view model that a subclass reads when binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.checkout.error.CheckoutErrorViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.selsanex.R;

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

    public static ToolbarTitleBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates checkout_error_detail through the data-binding mapper. attachToRoot decides
        // whether the view is added to root or root only provides layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.checkout_error_detail, root, attachToRoot);
    }
}
