/*
 * An abstract data-binding holder for a layout with title, subtitle and hours texts, a details
 * container and an action text. Each view is exposed as a final field, and a TodayHoursItems view
 * model is left for concrete subclasses to bind.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.branch.location.TodayHoursItems;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseInfoBinding extends ViewDataBinding {

    public static final int NO_ID;

    public TodayHoursItems viewModel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hoursView;
    public final LinearLayout detailsLayout;
    public final TextView actionView;

    static {
        NO_ID = 0;
    }

    public BaseInfoBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, TextView hoursView, LinearLayout detailsLayout, TextView actionView) {
        // Passes 0 as the count of locally observed fields, so no LiveData is tracked at this
        // level.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hoursView = hoursView;
        this.detailsLayout = detailsLayout;
        this.actionView = actionView;
    }
}
