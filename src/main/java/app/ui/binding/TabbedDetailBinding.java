/*
 * Binds a tabbed detail screen to a LibraryCardViewModel. The page state's isLoading and isAdding
 * LiveData drive the tab layout and progress bar visibility, and its label LiveData fill the
 * toolbar title and the back and next button texts. setPageState marks bit 0x8, LiveData changes
 * reach onFieldChange and mark 0x1 or 0x2, and invalidateAll sets 0x10. executeBindings snapshots
 * and clears these bits, re-reads only the values whose masks match, re-registers the two LiveData
 * observers, then updates only the matching views, so a single LiveData change touches only its
 * own view.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.librarycard.LibraryCardViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.navigation.DismissAction;

public final class TabbedDetailBinding extends TabsBinding {
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  public final ProgressBar progressBar;

  // 0x1 isLoading, 0x2 isAdding, 0x8 pageState, 0x10 one-time bindings
  public long dirtyFlags = -1L;

  static {
    idIndexMap.put(2131362039, 7);
    idIndexMap.put(2131362857, 8);
  }

  public TabbedDetailBinding(View view) {
    this(view, mapBindings(null, view, 9, null, idIndexMap));
  }

  // bindings holds the views found in the layout, indexed as in idIndexMap
  private TabbedDetailBinding(View view, Object[] bindings) {
    // Slots 5, 4, 6, 2, 1 and 8 supply the back button, tab container, next button, tab layout,
    // toolbar and pager. The content container is null in this layout, and the progress bar comes
    // from slot 3.
    super(null, view, (MaterialButton) bindings[5], (LinearLayout) bindings[4], null, (MaterialButton) bindings[6], (TabLayout) bindings[2], (Toolbar) bindings[1], (ViewPager2) bindings[8]);
    LinearLayout innerLayout = (LinearLayout) bindings[7];
    this.backButton.setTag(null);
    this.tabContainer.setTag(null);
    this.nextButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.tabLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(view);
    requestRebind();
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
      // 0x10 falls inside every mask used in executeBindings (0x19, 0x1a, 0x18 and 0x10), so an
      // invalidation rereads and rebinds everything.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids match the updateLiveDataRegistration calls, with 0 for isLoading and 1 for
      // isAdding. Only fieldId 0 marks a bit, and a true result tells the framework a rebind is
      // needed.
      switch (localFieldId) {
          case 0 :
              LiveData pageStateIsLoading = (LiveData) object;

              if (fieldId == 0) {
                  synchronized (this) {
                      dirtyFlags |= 0x1L;
                  }
                  return true;
              }
              return false;
          case 1 :
              LiveData pageStateIsAdding = (LiveData) object;

              if (fieldId == 0) {
                  synchronized (this) {
                      dirtyFlags |= 0x2L;
                  }
                  return true;
              }
              return false;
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
    java.lang.String labelThree = null;
    LiveData pageStateIsLoading = null;
    java.lang.String labelOne = null;
    boolean labelEightValue = false;
    java.lang.String labelTwo = null;
    boolean pageStateIsLoadingValueBoolean = false;
    LiveData pageStateIsAdding = null;
    java.lang.Boolean pageStateIsAddingValue = null;
    java.lang.Boolean pageStateIsLoadingValue = null;
    boolean pageStateIsAddingValueBoolean = false;

    LibraryCardViewModel pageState = this.pageState;

    if ((dirtyFlags & 0x1bL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {
            if (pageState != null) {
                // read pageState.isLoading
                pageStateIsLoading = pageState.isLoading();
            }
            // Re-registering on every run moves the observer to whatever LiveData pageState now
            // returns, or drops it when pageState is null.
            updateLiveDataRegistration(0, pageStateIsLoading);

            if (pageStateIsLoading != null) {
                pageStateIsLoadingValue = (java.lang.Boolean) pageStateIsLoading.getValue();
            }


            // safeUnbox turns null into false, so a missing isLoading value yields true here,
            // while isLoading true yields false for the tab layout.
            pageStateIsLoadingValueBoolean = !ViewDataBinding.safeUnbox(pageStateIsLoadingValue);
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


            pageStateIsAddingValueBoolean = ViewDataBinding.safeUnbox(pageStateIsAddingValue);
        }
        // Labels are read only on a pageState or one-time change, and only when pageState exists;
        // otherwise they stay null and false.
        if ((dirtyFlags & 0x18L) != 0 && pageState != null) {
                labelThree = (java.lang.String) pageState.labelThree.getValue();
                labelOne = (java.lang.String) pageState.labelOne.getValue();
                labelTwo = (java.lang.String) pageState.labelTwo.getValue();
                labelEightValue = (java.lang.Boolean) pageState.labelEight.getValue();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        if (ViewDataBinding.SDK_INT >= 4) {
            this.backButton.setContentDescription(labelTwo);
            this.nextButton.setContentDescription(labelThree);
        }
        TextViewBindingAdapter.setText(this.backButton, labelTwo);
        ViewUtils.setVisibleOrGone(this.tabContainer, labelEightValue);
        TextViewBindingAdapter.setText(this.nextButton, labelThree);
        this.toolbar.setTitle(labelOne);
        // Rerun on each pageState change, so the adapter always receives the current pageState
        // along with the fixed CLOSE action.
        ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, pageState, null, null);
    }
    // Example: a change of isAdding alone gives flags 0x2, which matches only this mask, so the
    // progress bar is the only view touched.
    if ((dirtyFlags & 0x1aL) != 0) {
        ViewUtils.setVisibleOrGone(this.progressBar, pageStateIsAddingValueBoolean);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        ViewUtils.setVisibleOrGone(this.tabLayout, pageStateIsLoadingValueBoolean);
    }
    // Runs only on the first pass or after invalidateAll, never on data changes.
    if ((dirtyFlags & 0x10L) != 0) {
        ViewUtils.markTitleAsHeading(this.toolbar);
    }
  }
}
