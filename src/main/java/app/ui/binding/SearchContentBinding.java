/*
 * Binds the search screen to a SearchViewModel. Its root and toolbar include seven child bindings,
 * which it feeds from the view model's LiveData values along with its own toolbar and empty-text
 * view. onFieldChange turns each observed change into one bit of mDirtyFlags, and invalidateAll
 * sets 0x2000 and cascades to every include. executeBindings reads only the values whose bits are
 * set, re-registers their observers, pushes the results into the includes and then flushes each
 * include's pending bindings. setLifecycleOwner forwards the owner so every include observes on
 * the same lifecycle.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.selsanex.R;

public final class SearchContentBinding extends SearchContentBindingBase {

	public static final IncludedLayouts INCLUDES;
	public static final android.util.SparseIntArray VIEWS_WITH_IDS;
	static {
		// Eleven slots: index 0 is the root CoordinatorLayout, 1 the toolbar, 2 the empty-text
		// view, 3 to 9 the included bindings and 10 the app bar. The root's includes fill slots 4
		// to 9 and the toolbar's include fills slot 3. Slots 7 and 8 both come from
		// search_suggestions_content_layout.
		INCLUDES = new IncludedLayouts(11);
		INCLUDES.setIncludes(
				0,
				new String[]{"search_main_content_layout", "custom_search_loading_layout", "shared_empty_error_layout", "search_suggestions_content_layout", "search_suggestions_content_layout", "browse_categories_list"},
				new int[]{4, 5, 6, 7, 8, 9},
				new int[]{2131558690, 2131558461, 2131558696, 2131558692, 2131558692, 2131558435});
		INCLUDES.setIncludes(
				1,
				new String[]{"custom_search_general_layout"},
				new int[]{3},
				new int[]{2131558460});
		VIEWS_WITH_IDS = new android.util.SparseIntArray();
		// Only the app bar is found by id; every other slot is found through the layout's binding
		// tags.
		VIEWS_WITH_IDS.put((int) R.id.bottom_app_bar, 10);
	}

   /**
    * Holds the binding from shared_empty_error_layout (slot 6). Unlike the other includes, it is
    * declared in this class rather than in the base class.
    */
   public final ViewStateActionsBinding suggestionsEmpty;
   public SearchContentBinding(android.view.View root) {
      // The slot count 11 must cover INCLUDES and every index read in the constructor below.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, INCLUDES, VIEWS_WITH_IDS));
   }

   // the views and included bindings are looked up once and shared by the super constructor and the fields
   private SearchContentBinding(android.view.View root, Object[] bindings) {
      // Slots map to fields by index, not by layout name: 9 (browse_categories_list) becomes
      // searchMainContent, 4 (search_main_content_layout) customSearchLoading, 3
      // (custom_search_general_layout) emptyErrorLayout, 5 (custom_search_loading_layout)
      // suggestionsLayout, 8 suggestionsContent and 7 browseList. Keep this mapping in step with
      // INCLUDES when changing either.
      super(null, root,
              ((ScrollListBinding) bindings[9]),
              ((BaseResultsBinding) bindings[4]),
              ((SearchBarBinding) bindings[3]),
              ((ShimmerLoadingBinding) bindings[5]),
              ((RecyclerBinding) bindings[8]),
              ((com.google.android.material.appbar.AppBarLayout) bindings[10]),
              ((androidx.appcompat.widget.Toolbar) bindings[1]),
              ((RecyclerBinding) bindings[7]),
              ((android.widget.TextView) bindings[2]));
      // Each non-null include is registered as contained, which makes it a child of this binding.
      if (searchMainContent != null) {
         setContainedBinding(searchMainContent);
      }
      if (customSearchLoading != null) {
         setContainedBinding(customSearchLoading);
      }
      if (emptyErrorLayout != null) {
         setContainedBinding(emptyErrorLayout);
      }
      if (suggestionsLayout != null) {
         setContainedBinding(suggestionsLayout);
      }
      ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
      this.suggestionsEmpty = ((ViewStateActionsBinding) bindings[6]);
      if (this.suggestionsEmpty != null) {
         setContainedBinding(this.suggestionsEmpty);
      }
      if (suggestionsContent != null) {
         setContainedBinding(suggestionsContent);
      }
      this.toolbar.setTag(null);
      if (browseList != null) {
         setContainedBinding(browseList);
      }
      this.emptyText.setTag(null);
      setRootTag(root);
      // Also invalidates each include, so the first pass rebinds all of them.
      invalidateAll();
   }

   /**
    * Every bit starts set, but the constructor's closing invalidateAll overwrites this with 0x2000
    * before any pass reads it.
    */
   public long mDirtyFlags = 0xffffffffffffffffL;

   @Override
   public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
      // Local field ids 0 to 11 match the 12 slots reserved by the base constructor, and id n sets
      // bit 1 << n; for example, id 5 (displayItemData) sets 0x20. An id with no case returns
      // false, so no rebind is requested.
      switch (localFieldId) {
         case 0 :
            return onChangeSearchMainContent((ScrollListBinding) object, fieldId);
         case 1 :
            return onChangeViewModelResultsTitle((LiveData) object, fieldId);
         case 2 :
            return onChangeCustomSearch((BaseResultsBinding) object, fieldId);
         case 3 :
            return onChangeViewModelSearchModeData((LiveData) object, fieldId);
         case 4 :
            return onChangeEmptyErrorLayout((SearchBarBinding) object, fieldId);
         case 5 :
            return onChangeViewModelDisplayItemData((LiveData) object, fieldId);
         case 6 :
            return onChangeViewModelEmptyMessageData((LiveData) object, fieldId);
         case 7 :
            return onChangeSuggestionsLayout((ShimmerLoadingBinding) object, fieldId);
         case 8 :
            return onChangeViewModelDismissActionData((LiveData) object, fieldId);
         case 9 :
            return onChangeViewModelErrorMessageData((LiveData) object, fieldId);
         case 10 :
            return onChangeSuggestionsContent((RecyclerBinding) object, fieldId);
         case 11 :
            return onChangeBrowseList((RecyclerBinding) object, fieldId);
      }
      return false;
   }
   /**
    * Each handler reacts only to fieldId 0 and returns true, which makes the base class schedule a
    * rebind. Any other fieldId is ignored. The handlers differ only in the bit they set.
    */
   private boolean onChangeSearchMainContent(ScrollListBinding SearchMainContent, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewModelResultsTitle(LiveData ViewModelResultsTitle, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeCustomSearch(BaseResultsBinding CustomSearch, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x4L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewModelSearchModeData(LiveData ViewModelSearchModeData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x8L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeEmptyErrorLayout(SearchBarBinding EmptyErrorLayout, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x10L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewModelDisplayItemData(LiveData ViewModelDisplayItemData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x20L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewModelEmptyMessageData(LiveData ViewModelEmptyMessageData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x40L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeSuggestionsLayout(ShimmerLoadingBinding SuggestionsLayout, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x80L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewModelDismissActionData(LiveData ViewModelDismissActionData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x100L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewModelErrorMessageData(LiveData ViewModelErrorMessageData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x200L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeSuggestionsContent(RecyclerBinding SuggestionsContent, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x400L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeBrowseList(RecyclerBinding BrowseList, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x800L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      emptyErrorLayout.setLifecycleOwner(lifecycleOwner);
      customSearchLoading.setLifecycleOwner(lifecycleOwner);
      suggestionsLayout.setLifecycleOwner(lifecycleOwner);
      suggestionsEmpty.setLifecycleOwner(lifecycleOwner);
      browseList.setLifecycleOwner(lifecycleOwner);
      suggestionsContent.setLifecycleOwner(lifecycleOwner);
      searchMainContent.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void executeBindings() {
      // Copying and then clearing under the lock keeps a change that arrives during the pass for
      // the next pass.
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      app.search.SearchViewModel viewModel = this.viewModel;
      String viewModelResultsTitleNullableValue = null;
      String viewModelQueryText = null;
      boolean viewModelSearchModeEqualsSEARCH = false;
      app.search.SearchMode viewModelSearchMode = null;
      Object viewModelDisplayItemDataValue = null;
      String viewModelEmptyMessageDataValue = null;
      app.ui.navigation.DismissAction viewModelDismissActionDataValue = null;
      String viewModelErrorMessageDataValue = null;
      // 0x336a is the union of every read mask below: 0x2000 (invalidateAll), 0x1000 (set by no
      // method in this class), 0x200, 0x100, 0x40, 0x20, 0x8 and 0x2. Each mask pairs one LiveData
      // bit with 0x3000. A full invalidation therefore rereads everything, while a resultsTitle
      // change (0x2) rereads only the title.
      if ((dirtyFlags & 0x336aL) != 0) {
         if ((dirtyFlags & 0x3002L) != 0) {
            LiveData viewModelResultsTitle = null;
            if (viewModel != null) {
               // read viewModel.resultsTitle
               viewModelResultsTitle = viewModel.resultsTitle;
            }
            // Re-registering under local id 1 moves the observer to the current LiveData, or drops
            // it when the view model is null. A later value change then comes back through
            // onFieldChange as bit 0x2.
            updateRegistration(1, viewModelResultsTitle);


            if (viewModelResultsTitle != null) {
               // read the current value of viewModel.resultsTitle
               viewModelResultsTitleNullableValue = (String) viewModelResultsTitle.getValue();
            }
         }
         // queryText is read without a registration, so a change to it alone sets no bit; it is
         // refreshed only when a 0x3000 bit is set.
         if ((dirtyFlags & 0x3000) != 0) {
            if (viewModel != null) {
               // read viewModel.queryText
               viewModelQueryText = (String) viewModel.queryText.getValue();
            }
         }
         if ((dirtyFlags & 0x3008) != 0) {
            LiveData viewModelSearchModeData = null;
            if (viewModel != null) {
               // read viewModel.searchModeData
               viewModelSearchModeData = viewModel.searchModeData;
            }
            updateRegistration(3, viewModelSearchModeData);


            if (viewModelSearchModeData != null) {
               // read the current value of viewModel.searchModeData
               viewModelSearchMode = (app.search.SearchMode) viewModelSearchModeData.getValue();
            }
            // A null mode, from a null view model or a LiveData with no value, is unequal to
            // SEARCH, so the loading and enabled flags below receive false.
            viewModelSearchModeEqualsSEARCH = (viewModelSearchMode == app.search.SearchMode.SEARCH);
         }
         if ((dirtyFlags & 0x3020) != 0) {
            LiveData viewModelDisplayItemData = null;
            if (viewModel != null) {
               // read viewModel.displayItemData
               viewModelDisplayItemData = viewModel.displayItemData;
            }
            updateRegistration(5, viewModelDisplayItemData);


            if (viewModelDisplayItemData != null) {
               // read the current value of viewModel.displayItemData
               viewModelDisplayItemDataValue = viewModelDisplayItemData.getValue();
            }
         }
         if ((dirtyFlags & 0x3040) != 0) {
            LiveData viewModelEmptyMessageData = null;
            if (viewModel != null) {
               // read viewModel.emptyMessageData
               viewModelEmptyMessageData = viewModel.emptyMessageData;
            }
            updateRegistration(6, viewModelEmptyMessageData);


            if (viewModelEmptyMessageData != null) {
               // read the current value of viewModel.emptyMessageData
               viewModelEmptyMessageDataValue = (String) viewModelEmptyMessageData.getValue();
            }
         }
         if ((dirtyFlags & 0x3100) != 0) {
            LiveData viewModelDismissActionData = null;
            if (viewModel != null) {
               // read viewModel.dismissActionData
               viewModelDismissActionData = viewModel.dismissActionData;
            }
            updateRegistration(8, viewModelDismissActionData);


            if (viewModelDismissActionData != null) {
               // read the current value of viewModel.dismissActionData
               viewModelDismissActionDataValue = (app.ui.navigation.DismissAction) viewModelDismissActionData.getValue();
            }
         }
         if ((dirtyFlags & 0x3200) != 0) {
            LiveData viewModelErrorMessageData = null;
            if (viewModel != null) {
               // read viewModel.errorMessageData
               viewModelErrorMessageData = viewModel.errorMessageData;
            }
            updateRegistration(9, viewModelErrorMessageData);


            if (viewModelErrorMessageData != null) {
               // read the current value of viewModel.errorMessageData
               viewModelErrorMessageDataValue = (String) viewModelErrorMessageData.getValue();
            }
         }
      }
      // Three includes receive the value by writing their Impl fields directly. This mirrors a
      // setter (assign, set a dirty bit, notify, request a rebind), so these casts require those
      // concrete Impl types. emptyErrorLayout gets the query text rather than the view model.
      if ((dirtyFlags & 0x3000) != 0) {

         ScrollListBindingImpl searchMainContentImpl = (ScrollListBindingImpl) this.searchMainContent;
         searchMainContentImpl.mViewModel = viewModel;
         synchronized (searchMainContentImpl) {
            searchMainContentImpl.mDirtyFlags |= 0x1L;
         }
         searchMainContentImpl.notifyPropertyChanged(100);
         searchMainContentImpl.requestRebind();
         BaseResultsBindingImpl customSearchLoadingImpl = (BaseResultsBindingImpl) this.customSearchLoading;
         customSearchLoadingImpl.mViewModel = viewModel;
         synchronized (customSearchLoadingImpl) {
            customSearchLoadingImpl.mDirtyFlags |= 0x40L;
         }
         customSearchLoadingImpl.notifyPropertyChanged(100);
         customSearchLoadingImpl.requestRebind();
         SearchBarBindingImpl emptyErrorLayoutImpl = (SearchBarBindingImpl) this.emptyErrorLayout;
         emptyErrorLayoutImpl.mQueryText = viewModelQueryText;
         synchronized (emptyErrorLayoutImpl) {
            emptyErrorLayoutImpl.mDirtyFlags |= 0x1L;
         }
         emptyErrorLayoutImpl.notifyPropertyChanged(3);
         emptyErrorLayoutImpl.requestRebind();
         // The remaining includes take the view model through their setters; suggestionsEmpty
         // receives it as a listener.
         this.suggestionsEmpty.setListener(viewModel);
         this.suggestionsContent.setViewModel(viewModel);
         this.browseList.setViewModel(viewModel);
      }
      if ((dirtyFlags & 0x3008) != 0) {

         // Both flags come from the same SEARCH comparison; setMode gets the raw mode, which may
         // be null.
         this.customSearchLoading.setLoading(viewModelSearchModeEqualsSEARCH);
         this.emptyErrorLayout.setEnabled(viewModelSearchModeEqualsSEARCH);
         this.emptyErrorLayout.setMode(viewModelSearchMode);
      }
      if ((dirtyFlags & 0x3040) != 0) {

         this.emptyErrorLayout.setActionDescription(viewModelEmptyMessageDataValue);
      }
      if ((dirtyFlags & 0x3200) != 0) {

         this.emptyErrorLayout.setErrorText(viewModelErrorMessageDataValue);
      }
      if ((dirtyFlags & 0x3002) != 0) {

         this.emptyErrorLayout.setHintText(viewModelResultsTitleNullableValue);
         text.TextViewBindingAdapter.setText(this.emptyText, viewModelResultsTitleNullableValue);
      }
      if ((dirtyFlags & 0x3020) != 0) {

         // The LiveData is untyped, so its value is cast here. A value that is not a DisplayItem
         // throws ClassCastException, while null passes through to both includes.
         app.library.DisplayItem displayItem = (app.library.DisplayItem) viewModelDisplayItemDataValue;
         this.suggestionsLayout.setViewModel(displayItem);
         this.suggestionsEmpty.setViewState(displayItem);
      }
      if ((dirtyFlags & 0x3100) != 0) {

         // The toolbar receives the dismiss action together with the view model; when the LiveData
         // holds no value, the action passed is null.
         app.library.support.ButtonBindingAdapters.bindDismissAction(this.toolbar, viewModelDismissActionDataValue, viewModel, null, java.lang.Boolean.FALSE);
      }
      // Only invalidateAll sets 0x2000 in this class, so this fixed visibility is applied only on
      // a full rebind.
      if ((dirtyFlags & 0x2000) != 0) {

         app.library.support.ComponentBinder.bindVisibility(this.emptyText, java.lang.Boolean.TRUE, null);
      }
      // Flushing each include here applies the values pushed above in this same pass, instead of
      // waiting for each include's own scheduled rebind.
      emptyErrorLayout.executePendingBindings();
      customSearchLoading.executePendingBindings();
      suggestionsLayout.executePendingBindings();
      suggestionsEmpty.executePendingBindings();
      browseList.executePendingBindings();
      suggestionsContent.executePendingBindings();
      searchMainContent.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Work is pending if this binding or any include has dirty bits; its own flags are checked
      // first.
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (emptyErrorLayout.hasPendingBindings()) {
         return true;
      }
      if (customSearchLoading.hasPendingBindings()) {
         return true;
      }
      if (suggestionsLayout.hasPendingBindings()) {
         return true;
      }
      if (suggestionsEmpty.hasPendingBindings()) {
         return true;
      }
      if (browseList.hasPendingBindings()) {
         return true;
      }
      if (suggestionsContent.hasPendingBindings()) {
         return true;
      }
      if (searchMainContent.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
                  // Replaces any pending bits with 0x2000, which every mask in executeBindings
                  // includes. It then invalidates each include before requesting a single rebind
                  // for the whole tree.
                  mDirtyFlags = 0x2000L;
      }
      emptyErrorLayout.invalidateAll();
      customSearchLoading.invalidateAll();
      suggestionsLayout.invalidateAll();
      suggestionsEmpty.invalidateAll();
      browseList.invalidateAll();
      suggestionsContent.invalidateAll();
      searchMainContent.invalidateAll();
      requestRebind();
   }
}
