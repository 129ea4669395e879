/*
 * Holds a coordinator layout, its toolbar and an included header bar's binding. With zero observed
 * fields, it binds no data itself and only gives typed access to these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import header.HeaderBinding;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {
    public CoordinatorToolbarBinding(DataBindingComponent binding, View root, HeaderBinding includedBar, CoordinatorLayout coordinator, Toolbar toolbar) {
        super(binding, root, 0);
        this.includedBar = includedBar;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    public final CoordinatorLayout coordinator;
    public final HeaderBinding includedBar;
    public final Toolbar toolbar;
}
