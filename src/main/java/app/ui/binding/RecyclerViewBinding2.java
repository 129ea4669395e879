/*
 * Binds the progress overlay. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later clears the bits and applies only the changed values to the frame
 * and the message view. The bits are read and written only under the binding's lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The progress include (custom_progress_layout): the frame shows only while loading, with the
 * message under the spinner.
 */
public final class RecyclerViewBinding2 extends ProgressOverlayBinding3 {
    public final TextView messageView;
    public long dirtyFlags;

    public RecyclerViewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views from the root: index 0 is the frame and index 2 is the
        // message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RecyclerViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.messageView = (TextView) bindings[2];
        container.setTag(null);
        setRootTag(root);
        // Marks both bits, so the first pass sets the frame's visibility and the message.
        invalidateAll();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 1 means the loading value has changed.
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
            // The flags are read and reset together under the lock. A setter running during this
            // pass sets its bit again for the next pass, so no change is lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0) {
            // A null loading counts as not loading: the frame is GONE unless loading is TRUE.
            container.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
        if ((flags & 2L) != 0) {
            messageView.setText(message);
            // A null message hides the text view; an empty string still shows it.
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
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
            // 3 is bits 1 and 2, so the next pass applies both loading and message.
            dirtyFlags = 3L;
        }
        requestRebind();
    }
}
