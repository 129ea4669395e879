/*
 * Declares the binding for a layout with a toolbar and one action button. It carries a PageLoader
 * variable that a concrete subclass reads when it binds, and inflate creates it from
 * toolbar_button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.onboarding2.PageLoader;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public PageLoader viewModel;

    public final MaterialButton actionButton;
    public final Toolbar toolbar;

    public ToolbarButtonBinding(DataBindingComponent bindingComponent, View view,
                                MaterialButton button,
                                Toolbar toolbar) {
        // The zero reserves no slots for observed LiveData or observable fields.
        super(bindingComponent, view, 0);

        this.actionButton = button;
        this.toolbar = toolbar;
    }

    public static ToolbarButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the view itself, and root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.toolbar_button, root, attachToRoot);
    }
}
