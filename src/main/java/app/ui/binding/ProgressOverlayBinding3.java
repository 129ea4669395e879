/*
 * Abstract binding for a progress overlay held in a FrameLayout, with loading and message fields
 * that subclasses set through setLoading and setMessage. The 0 passed to the base means no local
 * field is observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ProgressOverlayBinding3 extends ViewDataBinding {

    public final FrameLayout container;
    public Boolean loading;
    public String message;

    public ProgressOverlayBinding3(DataBindingComponent bindingComponent, View rootView, FrameLayout container) {
        super(bindingComponent, rootView, 0);
        this.container = container;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setMessage(String message);
}
