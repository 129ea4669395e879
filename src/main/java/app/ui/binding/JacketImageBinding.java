/*
 * Wraps one jacket ImageView in a binding that has no variables or observed fields. Its dirty flag
 * only lets invalidateAll and executeBindings follow the ViewDataBinding contract, and
 * hasPendingBindings reports true until the next pass clears it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class JacketImageBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public long dirtyFlags;
    public final ImageView imageView;

    public JacketImageBinding(DataBindingComponent bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; executeBindings resets it without
            // touching the view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
