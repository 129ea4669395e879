/*
 * Base binding of the log-out row. It holds the button, the LogoutItem model and the dirty bits
 * that the subclass reads and clears in executeBindings.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.settings.items.LogoutItem;
import com.google.android.material.button.MaterialButton;

/** Binding of the log-out row of the settings list. */
public abstract class ButtonBinding2 extends ViewDataBinding {
    /**
     * Assigning this field does not request a rebind by itself.
     */
    public LogoutItem model;
    public final MaterialButton button;
    /**
     * Shared with the subclass, which guards every access with a lock on the binding.
     */
    public long dirtyFlags;

    public ButtonBinding2(DataBindingComponent bindingComponent, View root, MaterialButton button) {
        // 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
