package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import removable.RemoveItem;

/** Binding of the row with a remove button. */
public abstract class RemoveBinding extends ViewDataBinding {
    public RemoveItem item;
    public final ImageButton button;
    public long dirtyFlags;

    public RemoveBinding(DataBindingComponent bindingComponent, View root, ImageButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
