package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.checkout.CheckoutScannerViewModel;

/**
 * Base binding with one text view and no observed fields.
 */
public abstract class SingleTextBinding extends I1.l_2 {
    public static final int DEFAULT_ID;
    public CheckoutScannerViewModel viewModel;
    public final TextView textView;

    static {
        DEFAULT_ID = 0;
    }

    public SingleTextBinding(I1.d_2 dataBindingComponent, View view, TextView textView) {
        // Zero observed fields, so the subclass never receives change callbacks.
        super(0, view, dataBindingComponent);
        this.textView = textView;
    }
}
