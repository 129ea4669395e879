package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Binding with no bound expressions: executeBindings only clears the dirty bits, so the image view
 * is set by callers directly.
 */
public final class JacketImageBinding extends BindingBase {
    public static final int DEFAULT_ID = 0;
    public long dirtyFlags;
    public final ImageView imageView;

    public JacketImageBinding(BindingComponent bindingComponent, View view, ImageView imageView) {
        super(0, view, bindingComponent);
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
            // The single bit only keeps hasPendingBindings true until the next, empty, pass runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
