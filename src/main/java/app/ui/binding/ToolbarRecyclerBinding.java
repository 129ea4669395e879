/*
 * Concrete toolbar-and-list binding. It locates its views through viewIdMap, then on each pass
 * sets the toolbar title from the ScreenNavigator's title value and wires a BACK dismiss action to
 * that navigator. The title is marked as a heading only on a full invalidation (bit 2), while mask
 * 3 also covers a new navigator.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.navigation.DismissAction;
import androidx.databinding.ViewDataBinding;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.screens.ScreenNavigator;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarRecyclerBinding extends BaseRecyclerToolbarBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * The field initializer runs after the superclass constructor returns, and invalidateAll in
     * the private constructor then replaces this value with 2.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131361901, 2);
        sparseIntArray.put(2131362038, 3);
        sparseIntArray.put(2131362555, 4);
    }

    public ToolbarRecyclerBinding(View view) {
        // Five slots: 0 holds the root CoordinatorLayout, 1 the toolbar, and 2 to 4 the views
        // listed in viewIdMap, of which slot 4 becomes the RecyclerView.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ToolbarRecyclerBinding(View view, Object[] mapBindings) {
        super(null, view, (RecyclerView) mapBindings[4], (Toolbar) mapBindings[1]);
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[2];
        FrameLayout frameLayout = (FrameLayout) mapBindings[3];
        Toolbar toolbar = this.toolbar;
        ((CoordinatorLayout) mapBindings[0]).setTag(null);
        // Clearing the tags on the root and the toolbar removes the markers that mapBindings used
        // to find them.
        toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScreenNavigator screenNavigator = this.viewModel;
        // A null navigator gives a null title, which clears the toolbar title, while the dismiss
        // action still binds with no navigator.
        String title = (flags & 3) != 0 && screenNavigator != null ? screenNavigator.getTitle().getValue() : null;
        if ((flags & 3) != 0) {
            this.toolbar.setTitle(title);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, screenNavigator, null, null);
        }
        if ((flags & 2) != 0) {
            ViewUtils.markTitleAsHeading(this.toolbar);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
