package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.library.support.ViewUtils;

/**
 * The progress include (custom_progress_layout): shown while loading, with its message.
 */
public final class ProgressOverlayBindingImpl extends ProgressOverlayBinding3 {
    public final TextView messageView;
    public long dirtyFlags;

    public ProgressOverlayBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout container, TextView messageView) {
        super(bindingComponent, root, container);
        this.messageView = messageView;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 5L) != 0L) {
            ViewUtils.setVisibleOrGone(container, ViewDataBinding.safeUnbox(loading));
        }
        if ((flags & 6L) != 0L) {
            TextViewBindingAdapter.setText(messageView, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
