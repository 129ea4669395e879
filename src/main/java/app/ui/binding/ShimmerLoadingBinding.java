/*
 * Drives a shimmer loading placeholder from a DisplayItem. setViewModel stores the item and marks
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings hands the shimmer layout and the item
 * to FlexBindingAdapters.bindShimmer whenever either bit is set. The constructor maps six layout
 * slots, and only the shimmer layout is kept as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class ShimmerLoadingBinding extends ViewDataBinding {
  public DisplayItem viewModel;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * All ones at start, so the first executeBindings passes the 0x3 check even before any view
   * model is set, and calls bindShimmer with a null item.
   */
  public long dirtyFlags = -1L;

  public ShimmerLoadingBinding(View view) {
    this(view, mapBindings(null, view, 6, null, null));
  }

  // bindings holds the views found in the layout by index
  private ShimmerLoadingBinding(View view, Object[] bindings) {
    super(null, view, 0);
    this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
    ((LinearLayout) bindings[1]).setTag(null);
    // Slots 2 to 5 may be null, so each one is checked before its CardView cast.
    final Object cardOne = bindings[2];
    if (cardOne != null) {
      CardView cardView = (CardView) (View) cardOne;
    }
    final Object cardTwo = bindings[3];
    if (cardTwo != null) {
      CardView cardView = (CardView) (View) cardTwo;
    }
    final Object cardThree = bindings[4];
    if (cardThree != null) {
      CardView cardView = (CardView) (View) cardThree;
    }
    final Object cardFour = bindings[5];
    if (cardFour != null) {
      CardView cardView = (CardView) (View) cardFour;
    }
    this.shimmerLayout.setTag(null);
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public final void setViewModel(DisplayItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits in one locked step means a setViewModel that arrives during
    // binding leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DisplayItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      FlexBindingAdapters.bindShimmer(this.shimmerLayout, viewModel);
    }
  }
}
