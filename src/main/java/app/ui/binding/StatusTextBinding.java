package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.settings.items.HeaderItem;

/** Binding of the header row of the settings list. */
public abstract class StatusTextBinding extends ViewDataBinding {
    public HeaderItem model;
    public long dirtyFlags;

    public StatusTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
