package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Base binding for a constraint layout screen with a toolbar; it has no variables of its own.
 */
public abstract class BaseConstraintToolbarBinding extends BindingBase {
    public final ConstraintLayout layout;
    public final Toolbar toolbar;

    public BaseConstraintToolbarBinding(BindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, Toolbar toolbar) {
        super(0, view, bindingComponent);
        layout = constraintLayout;
        this.toolbar = toolbar;
    }
}
