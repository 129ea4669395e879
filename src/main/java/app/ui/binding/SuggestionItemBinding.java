/*
 * Binds one suggestion row. The row's content description follows the suggestion text, and a click
 * posts a delayed DispatchRunnable carrying the fragment and that text. The constructor maps the
 * row and its title view, creates the click callback and requests a first pass. executeBindings
 * then applies the description and the click listener according to the pending bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsanex.core.datamodels.Suggestion;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.viewhelpers.RelativeLayoutButton;

import androidx.databinding.ViewDataBinding;
import app.ui.callback.ClickListener;
import app.ui.callback.ItemClickHandler;
import tasks.DispatchRunnable;

public final class SuggestionItemBinding extends SuggestionBaseBinding implements ItemClickHandler {

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so the first pass sees every bit and sets both the description and the click
   * listener.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final RelativeLayoutButton container;

  @NonNull
  public final ClickListener mCallback;

  static {
    // Supplies the id lookup that lets mapBindings place the title view at index 1.
    viewsWithIds.put(2131362743, 1);
  }

  public SuggestionItemBinding(@NonNull View root) {
    // Collects 2 views. Index 0 becomes the container and index 1 the title view passed up to the
    // base class.
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewsWithIds));
  }

  private SuggestionItemBinding(View root, Object[] views) {
    super(null, root, (TextView) views[1]);
    this.container = (RelativeLayoutButton) views[0];
    this.container.setTag(null);
    setRootTag(root);
    // Created once here and attached to the container only in a pass carrying bit 0x4.
    mCallback = new ClickListener(this, 1);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    Suggestion suggestion = mSuggestion;
    SearchFragment fragment = mFragment;
    // Every link from the fragment to the search bar's root view is null-checked, and any missing
    // link makes the click do nothing.
    if (fragment != null && suggestion != null) {
      String text = suggestion.getText();
      FragmentSearchBinding searchBinding = fragment.binding;
      if (searchBinding != null) {
        FragmentSearchBinding.SearchBar includedBinding = searchBinding.searchBar;
        if (includedBinding != null) {
          View view = includedBinding.root;
          if (view != null) {
            // run the suggestion search once the view is settled
            view.postDelayed(new DispatchRunnable(23, fragment, text), 800L);
          }
        }
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Suggestion suggestion = mSuggestion;
    long suggestionFlags = 5L & dirtyFlags;
    // Bit 0x1 or 0x4 recomputes the description; a null suggestion sets it to null.
    String suggestionText = suggestionFlags != 0L && suggestion != null ? suggestion.getText() : null;
    if (suggestionFlags != 0L && ViewDataBinding.SDK_INT >= 4) {
      this.container.setContentDescription(suggestionText);
    }
    // Only 0x4, present at construction and after invalidateAll, attaches the click listener.
    if ((dirtyFlags & 0x4L) != 0L) {
      this.container.setOnClickListener(mCallback);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 matches both masks, so the next pass reapplies the description and the listener; no
      // notifyChange is sent here.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
