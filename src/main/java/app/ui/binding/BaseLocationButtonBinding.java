/*
 * An abstract binding for the checkout error layout. It holds title, subtitle and detail texts, a
 * toolbar and a primary button next to a CheckoutErrorViewModel. The static inflate is how callers
 * obtain a concrete instance without naming the subclass.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.checkout.error.CheckoutErrorViewModel;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

public abstract class BaseLocationButtonBinding extends ViewDataBinding {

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

    public BaseLocationButtonBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, TextView detailView, Toolbar toolbar, LinearLayoutButton primaryButton) {
        // Zero locally observed fields, so nothing here registers LiveData observers.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
    }

    public static BaseLocationButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding for rfid_checkout_error and returns it as
        // this base type. With attachToRoot false, the view gets layout params from root but is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.rfid_checkout_error, root, attachToRoot);
    }
}
