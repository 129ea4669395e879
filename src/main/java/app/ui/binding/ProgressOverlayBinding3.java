package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import bindingcore.BindingBase;
import bindingcore.BindingComponent;

/**
 * Base for the progress include; setters store loading and message for the subclass to bind.
 */
public abstract class ProgressOverlayBinding3 extends BindingBase {

    public final FrameLayout container;
    public Boolean loading;
    public String message;

    public ProgressOverlayBinding3(BindingComponent bindingComponent, View rootView, FrameLayout container) {
        super(0, rootView, bindingComponent);
        this.container = container;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setMessage(String message);
}
