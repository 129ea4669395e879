/*
 * Base binding for a single TextView fed by CheckoutScannerViewModel. It stores the view and
 * reserves no observable field slots.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import app.checkout.CheckoutScannerViewModel;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public CheckoutScannerViewModel viewModel;
    public final TextView textView;

    static {
        DEFAULT_ID = 0;
    }

    public SingleTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.textView = textView;
    }
}
