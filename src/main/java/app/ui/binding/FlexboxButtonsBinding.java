/*
 * Binds a results row (a label, a tags FlexboxLayout and copy, share and favorite buttons) to
 * plain fields of a SearchResultsState. setViewModel stores the state and sets bit 0, and
 * invalidateAll sets bit 1. executeBindings clears the bits and pushes the state's strings and
 * booleans into content descriptions, text and visibility. The fields are read directly rather
 * than observed, so changing a field on the same state object shows only after setViewModel or
 * invalidateAll is called again.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FlexboxButtonsBinding extends androidx.databinding.ViewDataBinding {
   // views
public final android.widget.ImageButton copyButton;
public final android.widget.ImageButton shareButton;
public final android.widget.ImageButton favoriteButton;
public final android.widget.TextView label;
public final com.google.android.flexbox.FlexboxLayout tagsLayout;
   // variables
    public app.search.SearchResultsState viewModel;

   // getters and setters

   public final void setViewModel(app.search.SearchResultsState viewModel) {
      // The state is assigned before the bit is set, so the rebind requested below reads this
      // state.
      this.viewModel = viewModel;
      synchronized(this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(27);
      requestRebind();
   }
   public FlexboxButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
      android.widget.ImageButton copyButton,
      android.widget.ImageButton shareButton,
      android.widget.ImageButton favoriteButton,
      android.widget.TextView label,
      com.google.android.flexbox.FlexboxLayout tagsLayout) {
      super(bindingComponent, root, 0);
      this.copyButton = copyButton;
      this.shareButton = shareButton;
      this.favoriteButton = favoriteButton;
      this.label = label;
      this.tagsLayout = tagsLayout;
   }

   /**
    * Starts at 0 and the constructor does not invalidate, so nothing is bound until setViewModel
    * or invalidateAll sets a bit.
    */
   public long mDirtyFlags;

   @Override
   public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      app.search.SearchResultsState viewModel = this.viewModel;
      String viewModelLabel = null;
      String viewModelTagsDescription = null;
      String viewModelCopyDescription = null;
      String viewModelFavoriteDescription = null;
      boolean viewModelTagsVisible = false;
      boolean viewModelShareEnabled = false;
      boolean viewModelCopyVisible = false;
      String viewModelShareDescription = null;
      boolean viewModelFavoriteEnabled = false;
      // Mask 0x3 matches either setter's bit. With a null state the strings stay null and the
      // flags stay false, so the views get null text and descriptions and every visibility helper
      // receives false.
      if ((dirtyFlags & 0x3) != 0) {
         if (viewModel != null) {
            // read viewModel.label
            viewModelLabel = viewModel.label;
            // read viewModel.tagsDescription
            viewModelTagsDescription = viewModel.tagsDescription;
            // read viewModel.copyDescription
            viewModelCopyDescription = viewModel.copyDescription;
            // read viewModel.favoriteDescription
            viewModelFavoriteDescription = viewModel.favoriteDescription;
            // read viewModel.tagsVisible
            viewModelTagsVisible = viewModel.tagsVisible;
            // read viewModel.shareEnabled
            viewModelShareEnabled = viewModel.shareEnabled;
            // read viewModel.copyVisible
            viewModelCopyVisible = viewModel.copyVisible;
            // read viewModel.favoriteEnabled
            viewModelFavoriteEnabled = viewModel.favoriteEnabled;
            // read viewModel.shareDescription
            viewModelShareDescription = viewModel.shareDescription;
         }
      }
      if ((dirtyFlags & 0x3) != 0) {

         // Below SDK 4 only the content descriptions are skipped; visibility and text are still
         // applied.
         if(androidx.databinding.ViewDataBinding.SDK_INT >= 4) {
            this.copyButton.setContentDescription(viewModelCopyDescription);
            this.shareButton.setContentDescription(viewModelShareDescription);
            this.favoriteButton.setContentDescription(viewModelFavoriteDescription);
            this.tagsLayout.setContentDescription(viewModelTagsDescription);
         }
         app.library.support.ViewUtils.setVisibleOrGone(this.copyButton, viewModelCopyVisible);
         // Share and favorite visibility follow their enabled flags, through a different helper
         // from the one used for copy and tags.
         app.library.support.ViewUtils.setVisibleOrInvisible(this.shareButton, viewModelShareEnabled);
         app.library.support.ViewUtils.setVisibleOrInvisible(this.favoriteButton, viewModelFavoriteEnabled);
         TextViewBindingAdapter.setText(this.label, viewModelLabel);
         app.library.support.ViewUtils.setVisibleOrGone(this.tagsLayout, viewModelTagsVisible);
      }
      // Only invalidateAll sets 0x2, so these fixed visibilities run on a full rebind. A
      // setViewModel pass gives 0x1 & 0x2 = 0 and skips them.
      if ((dirtyFlags & 0x2) != 0) {

         app.library.support.ComponentBinder.bindVisibility(this.label, java.lang.Boolean.FALSE, null);
         app.library.support.ComponentBinder.bindVisibility(this.tagsLayout, java.lang.Boolean.TRUE, null);
      }
   }


   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
                  // 0x2 satisfies both the 0x3 and the 0x2 masks, so the next pass runs every
                  // block.
                  mDirtyFlags = 0x2L;
      }
      requestRebind();
   }
}
