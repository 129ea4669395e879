/*
 * Binds a LocationsViewModel to a toolbar list screen whose included progress layout shows while
 * loading. executeBindings observes isLoading through slot 0; the value shows or hides the
 * progress container and is passed into the included binding. On bit 0x10 or 0x20 it sets the
 * toolbar title, the loading message and a CLOSE dismiss action. invalidateAll sets 0x20, the only
 * bit that also marks the toolbar title as a heading, and it invalidates the included binding as
 * well.
 */
package app.ui.binding;

import com.selsanex.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.locations.LocationsViewModel;
import app.ui.navigation.DismissAction;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ListScreenBinding2 extends RecyclerToolbarBinding2
{
    /**
     * Six view slots; the static block places the progress layout include in slot 3.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
    public static final SparseIntArray viewIdsToIndex;
    /**
     * Bits 0x1 and 0x2 come from onFieldChange and 0x20 from invalidateAll; executeBindings clears
     * them all.
     */
    public long dirtyFlags;
    
    static {
        // The progress layout is included at index 3 inside the view at index 2
        includedLayouts.setIncludes(2, new String[]{"custom_progress_layout"}, new int[]{3}, new int[]{2131558456});
        SparseIntArray mViewsWithIds = viewIdsToIndex = new SparseIntArray();
        // container and recycler_view carry no expressions; they are found by id into slots 4 and
        // 5.
        mViewsWithIds.put(R.id.container, 4);
        ListScreenBinding2.viewIdsToIndex.put(R.id.recycler_view, 5);
    }
    
    public ListScreenBinding2(final DataBindingComponent bindingComponent, final View view, final FrameLayout container, final ProgressOverlayBinding3 messageView, final RecyclerView recyclerView, final Toolbar topbar) {
        super(bindingComponent, view, container, messageView, recyclerView, topbar);
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Observer slot 0 sets bit 0x1 and slot 1 sets 0x2. Any other slot, or any field id but 0,
        // is ignored.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            if (n2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        else {
            if (n2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the progress layout so its LiveData follows the same
        // lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LocationsViewModel viewModel = super.viewModel;
        // 0x31 covers the loading bit and both rebind bits; the title and label also need 0x30.
        long n = dirtyFlags & 0x31L;
        boolean b = false;
        Boolean boxBoolean;
        String title;
        String loadingLabel;
        if (n != 0L) {
            if ((dirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                title = (String) viewModel.title.getValue();
                loadingLabel = viewModel.getStringsDataSource().getLoadingLabel();
            }
            else {
                title = null;
                loadingLabel = null;
            }
            LiveData<?> value;
            if (viewModel != null) {
                value = viewModel.isLoading();
            }
            else {
                value = null;
            }
            // Moves slot 0's observer to the current isLoading LiveData, or clears it for a null
            // viewModel.
            this.updateLiveDataRegistration(0, value);
            if (value != null) {
                boxBoolean = (Boolean) value.getValue();
            }
            else {
                boxBoolean = null;
            }
            // A null loading value unboxes to false, so the progress container is hidden.
            b = ViewDataBinding.safeUnbox(boxBoolean);
        }
        else {
            boxBoolean = null;
            title = null;
            loadingLabel = null;
        }
        if (n != 0L) {
            ViewUtils.setVisibleOrGone(super.includedBinding.container, b);
            super.includedBinding.setLoading(boxBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            super.includedBinding.setMessage(loadingLabel);
            super.toolbar.setTitle(title);
            // Binds a CLOSE dismiss action on the toolbar for this viewModel, with the two
            // trailing arguments as null.
            ButtonBindingAdapters.bindDismissAction(super.toolbar, DismissAction.CLOSE, viewModel, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            // Runs only on a full rebind.
            ViewUtils.markTitleAsHeading(super.toolbar);
        }
        // Flushes the progress layout's bindings in this same pass.
        super.includedBinding.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (super.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        super.includedBinding.invalidateAll();
        this.notifyChange();
        this.requestRebind();
    }
}
