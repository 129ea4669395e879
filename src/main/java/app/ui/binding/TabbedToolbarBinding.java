/*
 * Binds a tabbed toolbar screen to a LibraryCardViewModel. isLoading controls tab layout
 * visibility, isAdding controls the content container, and labelOne sets the toolbar title. Views
 * arrive through the constructor rather than being mapped here. LiveData changes enter through
 * onFieldChange, setPageState and invalidateAll mark their own bits, and executeBindings applies
 * only the blocks whose masks overlap the bits it took.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.librarycard.LibraryCardViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.navigation.DismissAction;

public final class TabbedToolbarBinding extends TabsBinding {
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  // 0x1 isLoading, 0x2 isAdding, 0x8 pageState, 0x10 one-time bindings
  public long dirtyFlags;

  static {
    idIndexMap.put(2131362857, 4);
  }

  public TabbedToolbarBinding(DataBindingComponent bindingComponent, View view,
      MaterialButton backButton, LinearLayout tabContainer, RelativeLayout contentContainer,
      MaterialButton nextButton, TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager) {
    super(bindingComponent, view, backButton, tabContainer, contentContainer, nextButton, tabLayout, toolbar, pager);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return false || dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 are the slots that updateLiveDataRegistration uses for isLoading and isAdding.
    switch (localFieldId) {
      case 0 :
      {
        LiveData pageStateIsLoading = (LiveData) object;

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
        LiveData pageStateIsAdding = (LiveData) object;

        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void setPageState(LibraryCardViewModel pageState) {
    this.pageState = pageState;
    synchronized(this) {
      dirtyFlags |= 0x8L;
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
    LiveData pageStateIsLoading = null;
    LiveData pageStateIsAdding = null;
    java.lang.String labelOne = null;
    java.lang.Boolean pageStateIsLoadingValue = null;
    boolean pageStateIsLoadingValueBoolean = false;
    java.lang.Boolean pageStateIsAddingValue = null;
    boolean pageStateIsAddingValueBoolean = false;

    LibraryCardViewModel pageState = this.pageState;

    if ((dirtyFlags & 0x1bL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {
            if (pageState != null) {
                // read pageState.isLoading
                pageStateIsLoading = pageState.isLoading();
            }
            // Re-registers on each run so a new pageState swaps the observed LiveData, and a null
            // pageState passes null and leaves slot 0 unobserved.
            updateLiveDataRegistration(0, pageStateIsLoading);

            if (pageStateIsLoading != null) {
                pageStateIsLoadingValue = (java.lang.Boolean) pageStateIsLoading.getValue();
            }


            // Negated after safeUnbox, so isLoading true gives false, while false or null gives
            // true for the tab layout.
            pageStateIsLoadingValueBoolean = !ViewDataBinding.safeUnbox(pageStateIsLoadingValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (pageState != null) {
                    // labelOne's value is read without being observed, so a later change of that
                    // value alone does not trigger a rebind here.
                    labelOne = (java.lang.String) pageState.labelOne.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (pageState != null) {
                // read pageState.isAdding
                pageStateIsAdding = pageState.isAdding();
            }
            updateLiveDataRegistration(1, pageStateIsAdding);

            if (pageStateIsAdding != null) {
                pageStateIsAddingValue = (java.lang.Boolean) pageStateIsAdding.getValue();
            }


            // Not negated, so isAdding true makes the content container visible, and null counts
            // as false.
            pageStateIsAddingValueBoolean = ViewDataBinding.safeUnbox(pageStateIsAddingValue);
        }
    }
    // Example: setPageState gives 0x8, which matches 0x1a, 0x19 and 0x18 but not 0x10, so every
    // view updates except the one-time heading mark.
    if ((dirtyFlags & 0x1aL) != 0) {
        ViewUtils.setVisibleOrGone(this.contentContainer, pageStateIsAddingValueBoolean);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        ViewUtils.setVisibleOrGone(this.tabLayout, pageStateIsLoadingValueBoolean);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.toolbar.setTitle(labelOne);
        ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, pageState, null, null);
    }
    // Only invalidateAll sets 0x10, since the field starts at zero, so the title is marked as a
    // heading only after an invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
        ViewUtils.markTitleAsHeading(this.toolbar);
    }
  }
}
