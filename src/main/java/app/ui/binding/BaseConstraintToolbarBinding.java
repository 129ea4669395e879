/*
 * Abstract binding base that exposes the root ConstraintLayout and its Toolbar as final fields; it
 * has no bound variables and passes zero observable-field slots, so all binding logic is left to a
 * subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseConstraintToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final Toolbar toolbar;

    public BaseConstraintToolbarBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        layout = constraintLayout;
        this.toolbar = toolbar;
    }
}
