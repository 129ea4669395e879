/*
 * Abstract data-binding holder for a layout whose only bound view is a bottom navigation bar;
 * subclasses supply the binding logic and the view lookup.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BottomNavBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNav;

    public BottomNavBinding(DataBindingComponent bindingComponent,
            View root, BottomNavigationView bottomNav) {
        super(bindingComponent, root, 0);
        this.bottomNav = bottomNav;
    }
}
