/*
 * Holds the views of the checkout error layout (three text lines, a toolbar and a button view) and
 * a CheckoutScannerViewModel field. inflate builds the binding through DataBindingUtil, which
 * returns the binding class tied to checkout_error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import app.checkout.CheckoutScannerViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

public abstract class LinearButtonBinding2 extends ViewDataBinding {
    public LinearButtonBinding2(DataBindingComponent bindingComponent, View root, TextView secondaryLabel, TextView subtitle, TextView tiledTextView, Toolbar toolbar, LinearLayoutButton buttonView) {
        // 0 observed fields, so nothing here follows LiveData; a subclass binds the view model's
        // values when it is dirtied.
        super(bindingComponent, root, 0);
        this.secondaryLabel = secondaryLabel;
        this.subtitle = subtitle;
        this.tiledTextView = tiledTextView;
        this.toolbar = toolbar;
        this.buttonView = buttonView;
    }

    public final LinearLayoutButton buttonView;
    public final TextView secondaryLabel;
    public final TextView subtitle;
    public final TextView tiledTextView;
    public final Toolbar toolbar;
    public CheckoutScannerViewModel viewModel;
    public static final int NO_INDEX = 0;

    public static LinearButtonBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.checkout_error, root, attachToRoot);
    }
}
