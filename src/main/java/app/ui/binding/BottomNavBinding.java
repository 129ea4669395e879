package app.ui.binding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Holds the bottom navigation view for a screen layout.
 */
public abstract class BottomNavBinding extends BindingBase {
    public final BottomNavigationView bottomNav;

    public BottomNavBinding(BindingComponent bindingComponent,
            View root, BottomNavigationView bottomNav) {
        super(0, root, bindingComponent);
        this.bottomNav = bottomNav;
    }
}
