/*
 * Builds the search screen's binding: the toolbar and empty text, plus a holder for each included
 * panel that looks up its views inside its own root. Three live-data sources on the view model are
 * observed. Any change to them marks the binding dirty, and the library reruns executeBindings.
 * That pass reads the current display item, page label and page navigation values and pushes them
 * into the state panel, the results panel and its pagination. The dirty flag is guarded by the
 * binding's own lock because the change callback sets it and the library reads it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

import app.library.DisplayEmpty;
import app.library.DisplayItem;
import app.library.ShelvesInfoEvent;
import app.search.SearchResultsState;
import app.search.SearchViewModel;
import app.strings2.SearchStrings;

/**
 * Binding of fragment_search: the toolbar, the search bar and the panels below it (results with
 * their pagination, suggestions, saved searches, categories). The included layouts have no data
 * of their own, so each is a view binding of its views. From the view model it binds the display
 * state (the empty, error and did-you-mean view, whose action is the view model's; the results
 * give way to it), the results summary, the page buttons' labels and the categories' title.
 */
public final class FragmentSearchBinding extends ViewDataBinding {
    /**
     * This is a public field, not a setter, so assigning it schedules nothing. A rebind needs
     * invalidateAll or executePendingBindings afterwards.
     */
    public SearchViewModel viewModel;
    public final Toolbar searchToolbar;
    public final TextView emptyText;
    public final Logo searchLogoLayout;
    public final SearchBar searchBar;
    public final Results searchResultsLayout;
    public final ListPanel searchSuggestionsLayout;
    public final ListPanel savedSearchesLayout;
    public final Categories searchCategoriesLayout;
    public final ViewStateActionsBinding searchStateLayout;
    /**
     * Starts true so the first pass binds even before invalidateAll is called.
     */
    private boolean dirty = true;

    public FragmentSearchBinding(View view) {
        // Three observed slots, matching the registrations 0 to 2 made in executeBindings.
        super(null, view, 3);
        searchToolbar = view.findViewById(R.id.search_toolbar);
        emptyText = view.findViewById(R.id.empty_text);
        searchLogoLayout = new Logo(view.findViewById(R.id.search_logo_layout));
        searchBar = new SearchBar(view.findViewById(R.id.search_bar));
        searchResultsLayout = new Results(view.findViewById(R.id.search_results_layout));
        searchSuggestionsLayout = new ListPanel(view.findViewById(R.id.search_suggestions_layout));
        savedSearchesLayout = new ListPanel(view.findViewById(R.id.saved_searches_layout));
        searchCategoriesLayout = new Categories(view.findViewById(R.id.search_categories_layout));
        // This panel is a data binding of its own, driven below through its setters and
        // executePendingBindings.
        searchStateLayout = new ViewStateActionsBinding(view.findViewById(R.id.search_state_layout));
        setRootTag(view);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        synchronized (this) {
            // A change in any of the three slots marks the whole binding dirty; the slot and field
            // ids are not inspected.
            dirty = true;
        }
        // Returning true tells the data binding library to schedule a rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the reads, so a live-data change arriving during this
            // pass marks the binding dirty again.
            dirty = false;
        }
        SearchViewModel model = viewModel;
        if (model == null) {
            // Without a view model nothing is registered or written, and the views keep what they
            // last showed.
            return;
        }
        // Slots: 0 the display state, 1 the results summary, 2 the page controls' labels.
        updateLiveDataRegistration(0, model.displayItem);
        // Registration runs on every pass, so the observers follow whichever live data the view
        // model currently returns. The getters are called again below to read the values.
        updateLiveDataRegistration(1, model.getPageLabelLiveData());
        updateLiveDataRegistration(2, model.getPageNavLiveData());
        // The value is held as Object so the checks below can test it against the different state
        // types.
        Object state = model.displayItem.getValue();
        if (state instanceof DisplayItem) {
            // Only a DisplayItem reaches the state panel, with the view model as its listener. The
            // nested binding is flushed here so its views update before this pass returns.
            searchStateLayout.setListener(model);
            searchStateLayout.setViewState((DisplayItem) state);
            searchStateLayout.executePendingBindings();
        }
        // An empty or error state takes the results' place; loading keeps them until the new ones come.
        searchResultsLayout.root.setVisibility(state instanceof DisplayEmpty ? View.GONE : View.VISIBLE);
        String summary = model.getPageLabelLiveData().getValue();
        searchResultsLayout.resultsSummary.setText(summary);
        // For example, a ShelvesInfoEvent state with the summary "12 results" shows the line. The
        // same summary under any other state, or a null summary, hides the line, though its text
        // is still set.
        searchResultsLayout.resultsSummary.setVisibility(state instanceof ShelvesInfoEvent && summary != null ? View.VISIBLE : View.GONE);
        Object pages = model.getPageNavLiveData().getValue();
        // Anything that is not a SearchResultsState, null included, becomes null and hides all
        // three page buttons.
        SearchResultsState controls = pages instanceof SearchResultsState ? (SearchResultsState) pages : null;
        searchResultsLayout.paginationLayout.show(controls);
        // Rewritten on every pass, even when only a page value changed.
        searchCategoriesLayout.categoriesTitle.setText(model.getStringForKey(SearchStrings.BROWSE_CATEGORIES.getKey()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // Marks the binding dirty and asks the library to schedule executeBindings.
        requestRebind();
    }

    /** The library's logo over the search bar. */
    public static final class Logo implements ViewBinding {
        public final View root;

        Logo(View root) {
            this.root = root;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The search bar: the search field, its inactive stand-in, the barcode button and the filter bubble (switch button, divider, border). */
    public static final class SearchBar implements ViewBinding {
        public final View root;
        public final SearchView searchView;
        public final View inactiveSearchLayout;
        public final ImageButton barcodeScannerButton;
        public final ImageButton switchButton;
        public final View divider;
        public final View searchBarBorder;

        SearchBar(View root) {
            this.root = root;
            searchView = root.findViewById(R.id.search_view);
            inactiveSearchLayout = root.findViewById(R.id.inactive_search_layout);
            barcodeScannerButton = root.findViewById(R.id.barcode_scanner_button);
            switchButton = root.findViewById(R.id.switch_button);
            divider = root.findViewById(R.id.divider);
            searchBarBorder = root.findViewById(R.id.search_bar_border);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The results panel: summary, save and refine buttons, the result list and the pagination buttons. */
    public static final class Results implements ViewBinding {
        public final View root;
        public final View searchResultsContainer;
        public final TextView resultsSummary;
        public final MaterialButton saveSearchButton;
        public final MaterialButton refineButton;
        public final RecyclerView searchResults;
        /**
         * The button ids resolve within pagination_layout inside this panel only.
         */
        public final Pagination paginationLayout;

        Results(View root) {
            this.root = root;
            searchResultsContainer = root.findViewById(R.id.search_results_container);
            resultsSummary = root.findViewById(R.id.results_summary);
            saveSearchButton = root.findViewById(R.id.save_search_button);
            refineButton = root.findViewById(R.id.refine_button);
            searchResults = root.findViewById(R.id.search_results);
            paginationLayout = new Pagination(root.findViewById(R.id.pagination_layout));
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** First, previous and next page buttons. */
    public static final class Pagination implements ViewBinding {
        public final View root;
        public final MaterialButton backToFirstPageButton;
        public final MaterialButton backToPreviousPageButton;
        public final MaterialButton moveToNextPageButton;

        Pagination(View root) {
            this.root = root;
            backToFirstPageButton = root.findViewById(R.id.back_to_first_page_button);
            backToPreviousPageButton = root.findViewById(R.id.back_to_previous_page_button);
            moveToNextPageButton = root.findViewById(R.id.move_to_next_page_button);
        }

        /** Each button shows and reads its label, and shows only when it leads to another page. */
        void show(SearchResultsState state) {
            // A null state hides all three buttons.
            show(backToFirstPageButton, state != null ? state.firstPageContentDescription : null);
            show(backToPreviousPageButton, state != null ? state.previousPageContentDescription : null);
            show(moveToNextPageButton, state != null ? state.nextPageContentDescription : null);
        }

        private static void show(MaterialButton button, String label) {
            // The label is written as the button's text as well as its description, unlike the
            // saved-search page controls. A null label clears both and hides the button.
            button.setText(label);
            button.setContentDescription(label);
            button.setVisibility(label != null ? View.VISIBLE : View.GONE);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** A panel holding one list: the suggestions, or the saved searches. */
    public static final class ListPanel implements ViewBinding {
        public final View root;
        public final RecyclerView recyclerView;

        ListPanel(View root) {
            this.root = root;
            // Both panels use the same child id. Each lookup is scoped to its own panel root, so
            // the suggestions and saved-search lists stay distinct.
            recyclerView = root.findViewById(R.id.recycler_view);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The search categories: a title and the list of category buttons. */
    public static final class Categories implements ViewBinding {
        public final View root;
        public final TextView categoriesTitle;
        public final RecyclerView categoriesList;

        Categories(View root) {
            this.root = root;
            categoriesTitle = root.findViewById(R.id.categories_title);
            categoriesList = root.findViewById(R.id.categories_list);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
