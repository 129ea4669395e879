/*
 * Binds a toolbar, a web view and an included progress overlay to LoginViewModel. The toolbar
 * title comes from getLazyWhitelistEntry, the page URL from getResultEventsLive, and the overlay's
 * loading flag from getLoadingStateLive. In dirtyFlags, bit 1 marks a URL change and bit 2 a
 * loading change; bit 4 is read together with the full-rebind bit 8. Both LiveData are registered
 * as fields 0 and 1 on each pass, so their later values arrive through onFieldChange and refresh
 * only the parts that depend on them.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.presentation2.LoginViewModel;
import app.ui.navigation.DismissAction;

public final class WebPageBinding2 extends AbstractWebToolbarBinding {
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final ProgressOverlayBinding3 progressBinding;

    static {
        // custom_progress_layout is included inside slot 2, the RelativeLayout, and stored at slot
        // 4.
        includedLayouts.setIncludes(2, new String[]{"custom_progress_layout"}, new int[]{4}, new int[]{2131558456});
        viewIdMap = new SparseIntArray();
        // The one view found by id alone, the app bar, lands at slot 5.
        viewIdMap.put(2131361901, 5);
    }

    public WebPageBinding2(View view) {
        // mapBindings fills a 6-slot array: root, toolbar, the relative layout, the web view, the
        // included overlay and the app bar.
        this(view, ViewDataBinding.mapBindings(null, view, 6, includedLayouts, viewIdMap));
    }

    // The views are looked up once and then handed to the base constructor.
    private WebPageBinding2(View view, Object[] bindings) {
        super(null, view, (Toolbar) bindings[1], (WebView) bindings[3]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        this.progressBinding = (ProgressOverlayBinding3) bindings[4];
        if (this.progressBinding != null) {
            // setContainedBinding links the overlay so that its changes notify this binding.
            this.setContainedBinding(progressBinding);
        }
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the URL LiveData and field 1 the loading LiveData; only change id 0 sets a
        // bit.
        if (i != 0) {
            if (i == 1) {
                LiveData liveData = (LiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            LiveData liveData2 = (LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the overlay observes LiveData under the same owner.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        String str;
        String str2;
        Boolean loading;
        if ((j & 15L) != 0L) {
            // The title is read once with getValue() and not registered, so only bits 4 and 8
            // refresh it.
            str = (j & 12L) != 0L && viewModel != null ? (String) viewModel.getLazyWhitelistEntry().getValue() : null;
            if ((j & 13L) != 0L) {
                LiveData resultEventsLive;
                if (viewModel != null) {
                    resultEventsLive = viewModel.getResultEventsLive();
                } else {
                    resultEventsLive = null;
                }
                // Slot 0 now follows the URL LiveData; a null view model unregisters it.
                updateLiveDataRegistration(0, resultEventsLive);
                if (resultEventsLive != null) {
                    str2 = (String) resultEventsLive.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // For example, when the loading LiveData emits, onFieldChange sets bit 2 and j is 2.
            // Mask 14 re-reads loading, while masks 12 and 13 are zero, so the toolbar and the
            // page are left untouched.
            if ((j & 14L) != 0L) {
                LiveData loadingLive;
                if (viewModel != null) {
                    loadingLive = viewModel.getLoadingStateLive();
                } else {
                    loadingLive = null;
                }
                updateLiveDataRegistration(1, loadingLive);
                if (loadingLive != null) {
                    loading = (Boolean) loadingLive.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
        } else {
            loading = null;
            str = null;
            str2 = null;
        }
        if ((j & 14L) != 0L) {
            this.progressBinding.setLoading(loading);
        }
        // The dismiss action is bound again with BACK whenever the view model changes or a full
        // rebind is pending.
        if ((j & 12L) != 0L) {
            this.toolbar.setTitle(str);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
        }
        if ((j & 8L) != 0L) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
        if ((j & 13L) != 0L) {
            WebView view = this.webView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "webView");
            // A null URL leaves the current page as it is. A non-null value is loaded again on
            // every pass that matches mask 13, including a full rebind.
            if (str2 != null) {
                view.loadUrl(str2);
            }
        }
        // Always flushed, so overlay changes apply even when this pass set nothing.
        this.progressBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The overlay is invalidated along with this binding, so both are fully rebound.
        this.progressBinding.invalidateAll();
        requestRebind();
    }
}
