/*
 * Binds a SearchRequestHandler to the toolbar and title text of a camera preview screen.
 * executeBindings copies and clears mDirtyFlags under the lock and, on bit 0x1 or 0x2, reads
 * toolbarTitle and titleText once with getValue. It then sets the title view's text and content
 * description, the toolbar title and a CLOSE dismiss action. On 0x2 it also marks the toolbar
 * title as a heading and tints the navigation icon. The LiveData values are not observed, so they
 * refresh only when a pass runs.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;

import app.barcode.SearchRequestHandler;
import app.ui.navigation.DismissAction;
import androidx.databinding.ViewDataBinding;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class ToolbarPreviewBinding extends CameraPreviewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps three view ids to binding indices 3, 4 and 5.
        sViewsWithIds.put(2131362812, 3);
        sViewsWithIds.put(2131362529, 4);
        sViewsWithIds.put(2131361948, 5);
    }

    /**
     * In this class only invalidateAll sets a bit (0x2); onFieldChange never adds one.
     */
    public long mDirtyFlags;

    public ToolbarPreviewBinding(DataBindingComponent bindingComponent, View root, TextView titleView, PreviewView previewView, Toolbar toolbar) {
        super(bindingComponent, root, titleView, previewView, toolbar);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchViewModelToolbarTitle = null;
        java.lang.String searchViewModelToolbarScrollTitleValue = null;

        SearchRequestHandler viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null viewModel leaves both strings null. The dismiss action is still bound, with a
            // null view model.
            if (viewModel != null) {
                searchViewModelToolbarTitle = (java.lang.String) viewModel.toolbarTitle.getValue();
                searchViewModelToolbarScrollTitleValue = (java.lang.String) viewModel.titleText.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                // The title view's content description is set only on API level 4 or later, and
                // uses the same string as its text.
                this.titleView.setContentDescription(searchViewModelToolbarScrollTitleValue);
            }
            TextViewBindingAdapter.setText(this.titleView, searchViewModelToolbarScrollTitleValue);
            this.toolbar.setTitle(searchViewModelToolbarTitle);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, viewModel, null, null);
        }
        // The heading mark and icon tint run only on a full invalidation, not on every rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.markTitleAsHeading(this.toolbar);
            Toolbar toolbar = this.toolbar;
            ViewUtils.tintNavigationIcon(toolbar, ViewDataBinding.getColorFromResource(toolbar, 2131099712));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 alone passes both masks in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
