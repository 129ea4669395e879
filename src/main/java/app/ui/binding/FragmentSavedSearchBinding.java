/*
 * Binds the saved-searches screen: the toolbar, the empty-state texts, the list, and a nested
 * page-controls holder built from the list_container child. Assigning the view model immediately
 * writes the toolbar title and the empty title from its strings. The data-binding hooks are
 * no-ops, so views change only when a setter is called again. ListContainer works the same way:
 * setLoaderHeight stores a page state and applies it at once to the row's visibility, the label
 * and the buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

import app.savedsearch.SavedSearchViewModel;
import app.search.SearchResultsState;

/**
 * Binding of fragment_saved_search: the toolbar, the empty state's two texts, the list and, under
 * it, the page controls. Setting the view model writes the toolbar's title and the empty state's
 * text from its strings.
 */
public final class FragmentSavedSearchBinding extends ViewDataBinding {
    private SavedSearchViewModel viewModel;
    public final Toolbar toolbar;
    public final TextView noSSTitle;
    public final TextView noSSDescription;
    public final RecyclerView savedSearchList;
    /**
     * The page buttons are looked up inside the list_container child, not across the whole screen.
     */
    public final ListContainer listContainer;

    public FragmentSavedSearchBinding(View view) {
        super(null, view, 0);
        toolbar = view.findViewById(R.id.toolbar);
        noSSTitle = view.findViewById(R.id.no_ss_title);
        noSSDescription = view.findViewById(R.id.no_ss_description);
        savedSearchList = view.findViewById(R.id.saved_search_list);
        listContainer = new ListContainer(view.findViewById(R.id.list_container));
        setRootTag(view);
    }

    public static FragmentSavedSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_saved_search, root, attachToRoot);
    }

    public SavedSearchViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SavedSearchViewModel viewModel) {
        this.viewModel = viewModel;
        // viewModel is dereferenced at once, so passing null throws NullPointerException, after
        // the field has already been assigned.
        toolbar.setTitle(viewModel.getStringForKey("savedSearchesTitle"));
        noSSTitle.setText(viewModel.getStringForKey("noResults"));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed; the setters write the views directly.
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /** The page controls: the page label and the first, previous and next buttons. */
    public static final class ListContainer implements ViewBinding {
        public final View root;
        public final TextView pageLabel;
        public final MaterialButton backToFirstPageButton;
        public final MaterialButton backToPreviousPageButton;
        public final MaterialButton moveToNextPageButton;
        /**
         * The last state passed to setLoaderHeight, or null.
         */
        private SearchResultsState state;

        ListContainer(View root) {
            this.root = root;
            pageLabel = root.findViewById(R.id.page_label);
            backToFirstPageButton = root.findViewById(R.id.back_to_first_page_button);
            backToPreviousPageButton = root.findViewById(R.id.back_to_previous_page_button);
            moveToNextPageButton = root.findViewById(R.id.move_to_next_page_button);
        }

        /** The page controls' state last shown. */
        public SearchResultsState getLoaderHeight() {
            return state;
        }

        /** Shows the page's label and only the buttons that lead to another page; null hides them all. */
        public void setLoaderHeight(SearchResultsState state) {
            this.state = state;
            // The whole container is GONE unless a state exists and reports some page control. For
            // example, a state with hasAnyPageControl false hides the row even when its labels are
            // set.
            root.setVisibility(state != null && state.hasAnyPageControl ? View.VISIBLE : View.GONE);
            pageLabel.setText(state != null ? state.titleText : null);
            pageLabel.setContentDescription(state != null ? state.titleContentDescription : null);
            // Each button shows only when its description is non-null, so a null state hides all
            // three.
            show(backToFirstPageButton, state != null ? state.firstPageContentDescription : null);
            show(backToPreviousPageButton, state != null ? state.previousPageContentDescription : null);
            show(moveToNextPageButton, state != null ? state.nextPageContentDescription : null);
        }

        private static void show(MaterialButton button, String description) {
            // Visibility follows the description, and the description is written as well, null
            // included, so a hidden button keeps no old spoken label.
            button.setVisibility(description != null ? View.VISIBLE : View.GONE);
            button.setContentDescription(description);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
