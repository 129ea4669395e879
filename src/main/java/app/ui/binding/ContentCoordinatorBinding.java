/*
 * Concrete binding for a coordinator layout with a toolbar and an included header. It binds no
 * expressions, so its work is only dirty-flag bookkeeping around requestRebind and
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import header.HeaderBinding;

public final class ContentCoordinatorBinding extends CoordinatorToolbarBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the single rebind-everything flag; executeBindings clears it without
            // touching any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingLocalFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public ContentCoordinatorBinding(DataBindingComponent bindingComponent,
            View root, HeaderBinding headerBinding,
            CoordinatorLayout coordinatorLayout, Toolbar toolBar) {
        super(bindingComponent, root, headerBinding, coordinatorLayout, toolBar);
    }

    static {
        // Maps view ids to slots in the bindings array that data binding fills when it scans the
        // layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362039, 1);
        viewIdMap.put(2131362807, 2);
    }
}
