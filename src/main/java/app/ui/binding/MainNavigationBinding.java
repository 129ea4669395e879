/*
 * Concrete binding for the main navigation screen: a root constraint layout holding a bottom
 * navigation bar and a fragment container. It binds no expressions, so executeBindings only clears
 * the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;

public final class MainNavigationBinding extends BottomNavBinding {
    public static final SparseIntArray viewIdMap;

    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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

    public MainNavigationBinding(View root) {
        // Three slots: the root at 0, and the navigation bar and fragment container at 1 and 2
        // through the id table.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private MainNavigationBinding(View root, Object[] bindings) {
        super(null, root, (BottomNavigationView) bindings[1]);
        FragmentContainerView container = (FragmentContainerView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362439, 1);
        viewIdMap.put(2131362437, 2);
    }
}
