/*
 * Binds a startup loading screen to StartupViewModel. The DisplayItem in stateMap drives both the
 * included empty/error layout and the progress bar's visibility, and the loading label is
 * announced to accessibility while loading. In dirtyFlags, bit 1 marks a stateMap change and bit 2
 * a change in the included binding; bit 4 is read together with the full-rebind bit 8.
 * executeBindings registers stateMap again on each pass, so later values set bit 1 through
 * onFieldChange.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.library.DisplayItem;
import app.library.DisplayLoading;
import app.splash.StartupViewModel;
import app.ui.webview.ViewUtilsKt;

public final class LoadingStateFullBinding extends LoadingStateBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // shared_empty_error_layout is included under slot 0 and stored at slot 2.
        sIncludes.setIncludes(0, new String[]{"shared_empty_error_layout"}, new int[]{2}, new int[]{2131558696});
        sViewsWithIds = new SparseIntArray();
        // Three more view ids map to slots 3 to 5.
        sViewsWithIds.put(2131362174, 3);
        sViewsWithIds.put(2131362299, 4);
        sViewsWithIds.put(2131362223, 5);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            LiveData liveData = (LiveData) obj;
            // Field 0 is the observed stateMap and field 1 the included binding; only change id 0
            // of each is handled.
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else if (i != 1) {
            return false;
        } else {
            ViewStateActionsBinding viewStateActionsBinding = (ViewStateActionsBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StartupViewModel startupViewModel = this.viewModel;
        // Mask 13 is bits 1, 4 and 8, so a stateMap change alone re-reads the state without
        // touching the listener.
        long j2 = j & 13L;
        Object obj = null;
        String str;
        if (j2 != 0L) {
            LiveData stateMap;
            if (startupViewModel != null) {
                str = startupViewModel.stringsProvider.getLoadingLabel();
                stateMap = startupViewModel.stateMap;
            } else {
                str = null;
                stateMap = null;
            }
            // Registering slot 0 replaces any LiveData observed before; passing null stops the
            // observation.
            updateLiveDataRegistration(0, stateMap);
            if (stateMap != null) {
                obj = stateMap.getValue();
            }
        } else {
            str = null;
        }
        // Mask 12 skips the listener when only stateMap changed.
        if ((j & 12L) != 0L) {
            this.stateView.setListener(startupViewModel);
        }
        if (j2 != 0L) {
            ViewStateActionsBinding viewStateActionsBinding = this.stateView;
            // stateMap must hold a DisplayItem or null; any other type fails this cast.
            DisplayItem displayItem = (DisplayItem) obj;
            viewStateActionsBinding.setViewState(displayItem);
            View view = this.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "progressBar");
            // For example, a DisplayLoading value with a non-null label shows the bar and
            // announces the label. Any other value, null included, passes false to visibilityOf
            // and announces nothing.
            boolean loading = displayItem instanceof DisplayLoading;
            view.setVisibility(ViewUtilsKt.visibilityOf(loading));
            ProgressBar progressBar = this.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressBar, "view");
            if (loading && str != null) {
                ViewUtilsKt.announceForAccessibility(progressBar, str);
            }
        }
        if ((j & 8L) != 0L) {
            // On a full rebind the container is only null-checked; the Kotlin helper throws
            // NullPointerException if it is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.container, "viewGroup");
        }
        // Always flushes the included layout. Bit 2 has no mask of its own above, so an included
        // change is applied by this call.
        this.stateView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.stateView.invalidateAll();
        requestRebind();
    }

    public LoadingStateFullBinding(DataBindingComponent dataBindingComponent, View view, ViewStateActionsBinding viewStateActionsBinding, ConstraintLayout constraintLayout, ProgressBar progressBar) {
        super(dataBindingComponent, view, viewStateActionsBinding, constraintLayout, progressBar);
    }
}
