package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of the status row of the borrowing list (the class DelegateAdapter binds). */
public abstract class StatusItemBinding extends StatusImageBinding {

    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
