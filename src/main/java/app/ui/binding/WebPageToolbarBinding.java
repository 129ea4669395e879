/*
 * Binds a web page screen to a WebViewModel: the model's dismiss action, title, navigation URL and
 * loading state, all LiveData, drive the toolbar, the WebView and an included progress overlay.
 * setViewModel marks 0x20, invalidateAll marks 0x40 and also invalidates the overlay, and each
 * observed LiveData marks its own bit through onFieldChange. executeBindings takes and clears the
 * bits, re-reads and re-registers only the LiveData whose masks match, updates the matching views,
 * and ends by flushing the overlay's pending bindings. hasPendingBindings and setLifecycleOwner
 * are passed on to the overlay as well.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.library.support.ButtonBindingAdapters;
import app.library.support.ComponentBinder;
import app.library.support.ViewUtils;
import app.webview.WebViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.navigation.DismissAction;

public final class WebPageToolbarBinding extends WebPageBinding {
  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray idIndexMap;

  static {
    includedLayouts = new IncludedLayouts(6);
    // The view in slot 2 contains the included custom_progress_layout, whose binding goes into
    // slot 4 of the six mapped slots.
    includedLayouts.setIncludes(2, new String[]{"custom_progress_layout"}, new int[]{4}, new int[]{2131558456});
    idIndexMap = new SparseIntArray();
    idIndexMap.put(2131361901, 5);
  }

  // 0x1 customProgress, 0x2 dismissAction, 0x4 titleState, 0x8 navigationUrl,
  // 0x10 backVisible, 0x20 viewModel, 0x40 one-time bindings
  public long dirtyFlags;

  public WebPageToolbarBinding(DataBindingComponent bindingComponent, View view,
      ProgressOverlayBinding3 customProgress, WebView webView, Toolbar toolbar) {
    super(bindingComponent, view, customProgress, webView, toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the overlay counts as pending here, since executeBindings flushes it.
    if (customProgress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    // Cascades so the overlay also rebinds everything on its next pass.
    customProgress.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      {
        ProgressOverlayBinding3 customProgress = (ProgressOverlayBinding3) object;

        // Slot 0 is the overlay binding itself. Its change only sets 0x1, which no mask in
        // executeBindings tests, so the closing executePendingBindings call is what updates the
        // overlay.
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 :
      {
        LiveData viewModelDismissAction = (LiveData) object;

        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2 :
      {
        MutableLiveData viewModelTitleState = (MutableLiveData) object;

        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
      case 3 :
      {
        MutableLiveData viewModelNavigationUrl = (MutableLiveData) object;

        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      }
      case 4 :
      {
        LiveData viewModelBackVisible = (LiveData) object;

        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the overlay observes its LiveData with the same lifecycle owner as this
    // binding.
    this.customProgress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(WebViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(100);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData viewModelDismissAction = null;
    DismissAction viewModelDismissActionValue = null;
    LiveData viewModelTitleState = null;
    java.lang.String viewModelTitleStateValue = null;
    LiveData viewModelNavigationUrl = null;
    java.lang.String viewModelNavigationUrlValue = null;
    LiveData viewModelBackVisible = null;
    java.lang.Boolean viewModelBackVisibleValue = null;
    boolean pageIsWebViewVisible = false;

    WebViewModel viewModel = this.viewModel;

    // 0x7e covers every bit except 0x1, so an overlay-only change skips all the reads below.
    if ((dirtyFlags & 0x7eL) != 0) {

        // Each sub-block pairs one LiveData bit with 0x20 for the view model and 0x40 for
        // invalidation, for example 0x62 = 0x2 | 0x20 | 0x40.
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.dismissAction
                viewModelDismissAction = viewModel.getDismissAction();
            }
            updateLiveDataRegistration(1, viewModelDismissAction);

            if (viewModelDismissAction != null) {
                viewModelDismissActionValue = (DismissAction) viewModelDismissAction.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                // read viewModel.titleState
                viewModelTitleState = viewModel.getTitleState();
            }
            updateLiveDataRegistration(2, viewModelTitleState);

            if (viewModelTitleState != null) {
                viewModelTitleStateValue = (java.lang.String) viewModelTitleState.getValue();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                // read viewModel.navigationUrl
                viewModelNavigationUrl = viewModel.getNavigationUrl();
            }
            updateLiveDataRegistration(3, viewModelNavigationUrl);

            if (viewModelNavigationUrl != null) {
                viewModelNavigationUrlValue = (java.lang.String) viewModelNavigationUrl.getValue();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                // read viewModel.backVisible
                viewModelBackVisible = viewModel.isLoading();
            }
            updateLiveDataRegistration(4, viewModelBackVisible);

            if (viewModelBackVisible != null) {
                viewModelBackVisibleValue = (java.lang.Boolean) viewModelBackVisible.getValue();
            }


            // Example: loading true gives setLoading(true) and false for the WebView. A null value
            // reaches setLoading as null but counts as false here, so the WebView is visible.
            pageIsWebViewVisible = !ViewDataBinding.safeUnbox(viewModelBackVisibleValue);
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {
        this.customProgress.setLoading(viewModelBackVisibleValue);
        ComponentBinder.bindVisibility(this.webView, pageIsWebViewVisible, null);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // A null URL leaves the current page untouched. Otherwise the URL is loaded again on every
        // pass that matches 0x68, including after setViewModel and invalidateAll, even when it has
        // not changed.
        if (viewModelNavigationUrlValue != null) {
            this.webView.loadUrl(viewModelNavigationUrlValue);
        }
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.toolbar.setTitle(viewModelTitleStateValue);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        ViewUtils.markTitleAsHeading(this.toolbar);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // Passes the dismiss action value, which is null when the view model or its LiveData is
        // missing.
        ButtonBindingAdapters.bindDismissAction(this.toolbar, viewModelDismissActionValue, viewModel, null, null);
    }
    // Flushes the overlay last, so values set on it above, such as setLoading, take effect in this
    // same pass.
    customProgress.executePendingBindings();
  }
}
