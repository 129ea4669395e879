/*
 * Binds a search result header card: it maps the layout's views, nests an included item binding,
 * and forwards the view model, the bib data and a fixed availability flag down to that child.
 * Dirty bits record what changed, and executeBindings takes and clears them under the lock,
 * updates the button's content description, pushes values into the child, then flushes the child's
 * own pending bindings in the same pass. Both hasPendingBindings and invalidateAll reach the child
 * too, so parent and child stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import com.google.android.material.card.MaterialCardView;

import app.search.SearchViewModel;
import androidx.databinding.ViewDataBinding;

public final class SearchHeaderBinding extends SearchResultBinding2 {
  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray idIndexMap;

  static {
    includedLayouts = new IncludedLayouts(4);
    includedLayouts.setIncludes(1, new String[]{"item_search_header"}, new int[]{2}, new int[]{2131558573});
    idIndexMap = new SparseIntArray();
    idIndexMap.put(2131361915, 3);
  }

  public final SearchResultItemBinding headerItemBinding;

  // 0x1 viewModel, 0x2 bib data, 0x4 one-time bindings
  public long dirtyFlags = -1L;

  public SearchHeaderBinding(View view) {
    this(view, mapBindings(null, view, 4, includedLayouts, idIndexMap));
  }

  // bindings holds the views and included bindings found in the layout
  private SearchHeaderBinding(View view, Object[] bindings) {
    // Slots 0, 1 and 3 become the card, the button and the recycler view, and slot 2 holds the
    // included header item binding.
    super(null, view, (RecyclerView) bindings[3], (FrameLayoutButton) bindings[1], (MaterialCardView) bindings[0]);
    this.button.setTag(null);
    this.headerItemBinding = (SearchResultItemBinding) bindings[2];
    if (this.headerItemBinding != null) {
      // Marks this binding as the child's container, and only when the included binding was found.
      setContainedBinding(this.headerItemBinding);
    }
    this.card.setTag(null);
    setRootTag(view);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerItemBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 alone still matches masks 0x6 and 0x5 in executeBindings, so the description, bib
      // data, availability and view model are all pushed again.
      dirtyFlags = 0x4L;
    }
    headerItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SearchViewModel viewModel = this.viewModel;
    SearchBibData SearchResultBinding = this.SearchResultBinding;
    java.lang.String SearchResultBindingContentDescription = null;

    if ((dirtyFlags & 0x6L) != 0) {


            if (SearchResultBinding != null) {
                // read SearchResultBinding.getContentDescription()
                SearchResultBindingContentDescription = SearchResultBinding.getContentDescription();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (ViewDataBinding.SDK_INT >= 4) {
            this.button.setContentDescription(SearchResultBindingContentDescription);
        }
        this.headerItemBinding.setBibData(SearchResultBinding);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Only the one-time bit triggers this, so availability is reset to false after
        // construction or invalidateAll, not on every data change.
        this.headerItemBinding.setAvailable(Boolean.FALSE);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.headerItemBinding.viewModel = viewModel;
      synchronized(this.headerItemBinding) {
        // Sets the child's dirty bit under the child's own lock so that the child's next pass
        // rebinds the view model.
        this.headerItemBinding.dirtyFlags |= 0x8L;
      }
      this.headerItemBinding.notifyPropertyChanged(81);
      this.headerItemBinding.requestRebind();
    }
    // Runs last so the child applies everything pushed above in this same pass.
    headerItemBinding.executePendingBindings();
  }
}
