/*
 * Abstract holder for a navigation row's frame button and its label, with a public model field for
 * the row item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.items.NavigationRowItem;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

/**
 * Base binding for a navigation row: a frame button with its label, bound to the row's item.
 */
public abstract class FrameButtonBinding extends ViewDataBinding {
    public static final int CLASS_INIT = 0;
    public final FrameLayoutButton button;
    public final TextView label;
    public NavigationRowItem model;

    public FrameButtonBinding(DataBindingComponent bindingComponent, View root, FrameLayoutButton button, TextView label) {
        // With zero observed fields, setting the model triggers nothing here; subclasses apply it
        // in their own bindings.
        super(bindingComponent, root, 0);
        this.button = button;
        this.label = label;
    }
}
