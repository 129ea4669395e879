package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.borrowing.StatusItem;

/** Binding of the status row of the borrowing list. */
public abstract class StatusImageBinding extends ViewDataBinding {
    public StatusItem item;
    public long dirtyFlags;

    public StatusImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
