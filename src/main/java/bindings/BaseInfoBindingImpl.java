/*
 * An abstract binding for the today's-hours row. It passes the row's views straight to
 * BaseInfoBinding and adds only a public dirty-flags field.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.BaseInfoBinding;

/** Binding of the today's-hours row of the branch detail list (the class DelegateAdapter binds). */
public abstract class BaseInfoBindingImpl extends BaseInfoBinding {
    /**
     * A bit set of pending changes; nothing here reads or writes it, so subclasses own it.
     */
    public long dirtyFlags;

    public BaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, TextView hoursView, LinearLayout detailsLayout, TextView actionView) {
        super(bindingComponent, root, titleView, subtitleView, hoursView, detailsLayout, actionView);
    }
}
