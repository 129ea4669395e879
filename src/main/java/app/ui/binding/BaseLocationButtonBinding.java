package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.checkout.error.CheckoutErrorViewModel;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import runtime.BindingBase;
import runtime.BindingComponent;

/**
 * Base for a checkout error screen with a title, subtitle, detail, toolbar and one primary button.
 */
public abstract class BaseLocationButtonBinding extends BindingBase {

    public static final int NO_ID;

    public CheckoutErrorViewModel viewModel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final Toolbar toolbar;
    public final LinearLayoutButton primaryButton;

    static {
        NO_ID = 0;
    }

    public BaseLocationButtonBinding(BindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, TextView detailView, Toolbar toolbar, LinearLayoutButton primaryButton) {
        // Zero observer slots, so subclasses cannot register LiveData through
        // updateLiveDataRegistration.
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
    }
}
