/*
 * Holds the search screen's views and included bindings as final fields, plus the SearchViewModel
 * variable. The constructor only assigns each argument to the field of the same name.
 */
package app.ui.binding;

import android.view.View;

public abstract class SearchContentBindingBase extends androidx.databinding.ViewDataBinding {
   // views
public final ScrollListBinding searchMainContent;
public final BaseResultsBinding customSearchLoading;
public final SearchBarBinding emptyErrorLayout;
public final ShimmerLoadingBinding suggestionsLayout;
public final RecyclerBinding suggestionsContent;
public final com.google.android.material.appbar.AppBarLayout appBar;
public final androidx.appcompat.widget.Toolbar toolbar;
public final RecyclerBinding browseList;
public final android.widget.TextView emptyText;
   // variables
    public app.search.SearchViewModel viewModel;

   // Static variables.
   public static final int DEFAULT_INDEX = 0;

   // constructor
   public SearchContentBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ScrollListBinding searchMainContent,
      BaseResultsBinding customSearchLoading,
      SearchBarBinding emptyErrorLayout,
      ShimmerLoadingBinding suggestionsLayout,
      RecyclerBinding suggestionsContent,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.appcompat.widget.Toolbar toolbar,
      RecyclerBinding browseList,
      android.widget.TextView emptyText) {
      // Reserves 12 local-field observer slots; the ids 0 to 11 used by onFieldChange and
      // updateRegistration must stay below this count.
      super(bindingComponent, root, 12);
      this.searchMainContent = searchMainContent;
      this.customSearchLoading = customSearchLoading;
      this.emptyErrorLayout = emptyErrorLayout;
      this.suggestionsLayout = suggestionsLayout;
      this.suggestionsContent = suggestionsContent;
      this.appBar = appBar;
      this.toolbar = toolbar;
      this.browseList = browseList;
      this.emptyText = emptyText;
   }

}
