/*
 * Binds a progress overlay whose only effect is an accessibility announcement: when a rebind finds
 * loading equal to TRUE and a non-null message, it announces the message from the container.
 * setLoading and invalidateAll set dirty bits and request a rebind. executeBindings clears the
 * bits and acts when any bit in 0x7 was set.
 */
package app.ui.binding;

import com.selsanex.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import app.ui.webview.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressOverlayBinding extends LoadingStateBinding2
{
    public static final SparseIntArray viewIdsToIndex = new SparseIntArray();
    /**
     * Replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    
    public ProgressOverlayBinding(final View view) {
        // Two slots: the root container at 0 and the progress bar at 1 through viewIdsToIndex,
        // with no included layouts.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, ProgressOverlayBinding.viewIdsToIndex));
    }
    
    private ProgressOverlayBinding(final View view, final Object[] array) {
        super(0, view, null);
        final ProgressBar progressBar = (ProgressBar) array[1];
        this.container = (FrameLayout) array[0];
        final FrameLayout container = this.container;
        container.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void setLoading(final Boolean loading) {
        // Stores the value, marks bit 0x2, notifies listeners of property id 48, then schedules a
        // rebind.
        super.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(48);
        this.notifyChange();
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String message = super.message;
        final Boolean loading = super.loading;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            final FrameLayout container = this.container;
            Intrinsics.checkNotNullParameter((Object)container, "view");
            // Only Boolean.TRUE counts; false or null loading, or a null message, announces
            // nothing. Each matching rebind while loading announces again.
            if (Intrinsics.areEqual((Object)loading, (Object)Boolean.TRUE) && message != null) {
                ViewUtilsKt.announceForAccessibility(container, message);
            }
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.notifyChange();
        this.requestRebind();
    }
    
    static {
        viewIdsToIndex.put(R.id.progress, 1);
    }
}
