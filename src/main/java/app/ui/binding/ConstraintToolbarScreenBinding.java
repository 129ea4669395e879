/*
 * Binding for a toolbar screen laid out in a ConstraintLayout with no bound variables. Its only
 * work runs once after invalidateAll sets bit 1: it marks the toolbar title as a heading and
 * attaches a BACK dismiss action with no navigator. With no variable setters and no observed
 * fields here, later executeBindings calls find the flags clear and do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.navigation.DismissAction;
import androidx.databinding.DataBindingComponent;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class ConstraintToolbarScreenBinding extends BaseConstraintToolbarBinding {
    /**
     * Fourteen layout view ids mapped to mapBindings slots 2 through 15, so those views are
     * located by id.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362120, 2);
        sparseIntArray.put(2131362846, 3);
        sparseIntArray.put(2131362845, 4);
        sparseIntArray.put(2131362511, 5);
        sparseIntArray.put(2131362510, 6);
        sparseIntArray.put(2131362208, 7);
        sparseIntArray.put(2131362332, 8);
        sparseIntArray.put(2131362453, 9);
        sparseIntArray.put(2131362813, 10);
        sparseIntArray.put(2131361949, 11);
        sparseIntArray.put(2131362680, 12);
        sparseIntArray.put(2131362135, 13);
        sparseIntArray.put(2131362265, 14);
        sparseIntArray.put(2131362264, 15);
    }

    public ConstraintToolbarScreenBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, Toolbar toolbar) {
        super(bindingComponent, view, constraintLayout, toolbar);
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
        if ((flags & 1) != 0) {
            ViewUtils.markTitleAsHeading(this.toolbar);
            // Passed with a null navigator, unlike ToolbarRecyclerBinding, which passes its
            // ScreenNavigator.
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, null, null, null);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
