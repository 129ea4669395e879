/*
 * Drives the search screen by inflating a data-bound layout, wiring the search bar, pagination and
 * save-search controls to numbered handler objects, and filling four recycler lists: results with
 * suggestions and promos, autocomplete suggestions, saved searches and categories. View setup
 * reads the navigation arguments to choose between showing categories, replaying a saved search
 * and loading an incoming request, then subscribes handlers to the view model's live data and
 * event streams. The view model keeps search state across view recreation. The fragment keeps the
 * flags searchRequested, searchPending and savedSearchId, which its methods set before searching
 * or navigating. Taps on results and promos log an analytics action event, then navigate, open the
 * browser or show an action sheet.
 */
package com.selsanex.ui.fragments.mainfragments.search

import A4.ObserverAdapter
import C3.FragmentObserver
import C7.ViewRunnable
import D4.ResultCallback
import app.locations.LocationAdapter
import G4.ViewHolderFactory
import app.account.AnalyticsViewModel
import L4.BaseFragment
import M4.SearchHeader
import app.dialog.SpacingItemDecoration
import R2.AnalyticsMapper
import app.strings2.SearchStrings
import app.strings2.BibStringKey
import U3.RecentSearchViewHolderFactory
import V2.NavigationIcon
import Y3.InsetsCallback
import androidx.activity.result.ActivityResultLauncher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsMetadata
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.AnalyticsUIContainer
import com.selsanex.core.datamodels.MetadataCategoryType
import com.selsanex.core.datamodels.SearchCategory
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.UIComponentType
import com.selsanex.core.datamodels.UIContainerType
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.search.SearchQueryListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.adapter.SavedSearchesAdapter
import app.sections.CategoryViewHolderFactory
import app.sections.EmptyMessageItem
import app.ui.binding.FragmentSearchBinding
import app.ui.webview.ViewExtensions
import app.ui.webview.setOnClickHandler
import app.ui.webview.visibilityOf
import java.lang.ref.WeakReference
import app.search.PaginationAction
import app.search.SearchFragmentItemHandler
import app.search.SearchSection
import app.search.SearchFocusListener
import app.search.SearchFragmentHandler
import app.search.SearchFragmentArgs
import app.search.SearchFragmentClickListener
import app.search.SearchItemClickHandler
import app.search.SearchViewKeyListener
import app.search.SearchViewModel
import app.search.ShowResults
import kotlinx.coroutines.launch
import app.library.EventObserver
import app.library.ActivityViewObserver
import l4.RecentSearchItem
import l4.SearchHeaderItem
import l4.SearchItemDelegate
import l4.SearchSuggestionItem
import androidx.fragment.app.setFragmentResultListener
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.library.support.ConnectivityHelper
import app.search.ToBibPage
import androidx.navigation.fragment.findNavController
import app.ui.screens.ItemClickDelegate
import app.ui.screens.SavedSearchRow
import app.ui.screens.ShowMoreDelegate
import app.ui.screens.SavedSearchesHeaderItem
import app.search.ui.BibItem
import app.search.ui.PromoItem
import app.search.ui.PromoDisclaimerItem
import app.adapters.DelegateAdapter
import adapters.ItemClickCallback
import com.selsanex.core.datamodels.AnalyticsCard
import com.selsanex.core.datamodels.AnalyticsPromos
import searchresult.SearchResultDelegate
import app.common.Callback
import app.itemaction.ItemActionSheet
import app.search.AnalyticsLogger

/**
 * Every later use of binding goes through a safe call, so each setup step quietly does nothing
 * while binding is null instead of throwing.
 */
class SearchFragment : BaseFragment(2) {

    var filterLauncher: ActivityResultLauncher<*>? = null

    /**
     * Assigned in onCreateView from the freshly inflated layout; all view work in the other
     * methods reaches the views through this field.
     */
    @JvmField
    var binding: FragmentSearchBinding? = null

    /**
     * Becomes true when submitSearch runs or a promo is tapped, and false when
     * navigateToTitleDetails opens a title.
     */
    @JvmField
    var searchRequested: Boolean = false

    /**
     * Becomes true when an incoming request is replayed, when handleSearchClick resets the bar,
     * and before a title's details open.
     */
    var searchPending: Boolean = false

    /**
     * Taken from an incoming saved-search request; updateSaveSearchButton(false, …) clears it back
     * to null, while updateSaveSearchButton(true, …) leaves it as it is.
     */
    @JvmField
    var savedSearchId: Long? = null

    /**
     * Only hideCategories sets this to true, and nothing in this class resets it, so
     * shouldShowCategories stays false for the rest of this fragment instance.
     */
    var savedSearchesDisabled = false

    /**
     * Created in setupSearchAdapter during view setup; resetSearchResultsPage reads it, so calling
     * that method before setup throws UninitializedPropertyAccessException.
     */
    lateinit var searchAdapter: SavedSearchesAdapter
    /**
     * Assigned inside setupSearchAdapter, not setupSearchSuggestionsAdapter, so setupSearchAdapter
     * must run first or the suggestions setup throws on this lateinit.
     */
    lateinit var searchSuggestionsAdapter: LocationAdapter

    lateinit var savedSearchAdapter: SavedSearchesAdapter
    /**
     * Initialized only when the categories panel is shown during view setup; on every other path
     * this property stays uninitialized.
     */
    lateinit var searchCategoriesAdapter: SavedSearchesAdapter

    /**
     * Fallback colour passed to the category rows when branding is null or carries no primary
     * brand colour.
     */
    val defaultBrandColor = "#292929"

    /**
     * Scoped to this fragment, so its state, including request and the current results page,
     * survives view recreation but not removal of the fragment.
     */
    val searchViewModel: SearchViewModel by viewModels()
    /**
     * Scoped to the host activity, so previousScreen, searchId and the product and organization
     * values are shared with the activity's other fragments.
     */
    val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    /**
     * Read lazily from the fragment arguments; request, from and title decide the setup path taken
     * in view setup.
     */
    val navArgs by navArgs<SearchFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Inflated without attaching to the container. The view lifecycle owner lets the layout's
        // live-data bindings update only while the view exists.
        val binding = FragmentSearchBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = searchViewModel
        }
        binding.searchLogoLayout.root.contentDescription =
            searchViewModel.getAppName()
        // The local shadows the field; storing it here is what later methods depend on to reach
        // the views.
        this.binding = binding
        return binding.root
    }

    /**
     * Clears the view model's focus flag, then applies inset callbacks to the toolbar and the
     * activity's bottom navigation. The cast requires the host to be MainActivity and throws
     * ClassCastException under any other activity.
     */
    override fun M() {
        super.M()
        searchViewModel.searchFocused.value = false
        binding?.run {
            ViewExtensions.doOnInsets(searchToolbar, InsetsCallback(27))
            // Accessibility services are told the categories title is important and the list view
            // itself is not.
            searchCategoriesLayout.categoriesTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            searchCategoriesLayout.categoriesList.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        val navView: BottomNavigationView = (requireActivity() as MainActivity).binding.bottomNav
        ViewExtensions.doOnInsets(navView, InsetsCallback(28))
    }

    /**
     * Runs in order: button reset, bar styling, bar listeners, the three adapters, then
     * categories, request replay, reload, observers and bar styling by filter bubble.
     * setupSearchAdapter must come before setupSearchSuggestionsAdapter because it creates the
     * suggestions adapter.
     */
    override fun S(view: View) {
        // Starts with an unsaved, visible save button; the unsaved state also clears any earlier
        // savedSearchId.
        updateSaveSearchButton(false, true)
        setupSearchView()

        binding?.searchBar?.searchView?.run {
            // Adding IME_FLAG_NO_FULLSCREEN stops the keyboard from switching to its full-screen
            // extract editor, for example in landscape.
            imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
            setOnQueryTextListener(SearchQueryListener(this@SearchFragment))
            setOnQueryTextFocusChangeListener(SearchFocusListener(this@SearchFragment, 0))
            // The inner text field is looked up by the same id three times to attach its key,
            // click and focus listeners; the other id gets a click listener of kind 0.
            findViewById<View>(2131362613)?.setOnClickListener(SearchFragmentClickListener(this@SearchFragment, 0))
            findViewById<EditText>(2131362619)?.setOnKeyListener(SearchViewKeyListener(this))
            findViewById<EditText>(2131362619)?.setOnClickListener(SearchFragmentClickListener(this@SearchFragment, 1))
            findViewById<EditText>(2131362619)?.setOnFocusChangeListener(SearchFocusListener(this@SearchFragment, 1))
        }

        setupSearchAdapter()
        setupSearchSuggestionsAdapter()
        setupSavedSearchAdapter()

        // The callback receives bundles that another fragment posts under the key
        // BARCODE_SCANNER_SEARCH through this fragment's manager.
        setFragmentResultListener("BARCODE_SCANNER_SEARCH", ResultCallback(6, this))

        binding?.run {
            searchToolbar.setNavigationOnClickListener(SearchFragmentClickListener(this@SearchFragment, 2))
            // Each SearchFragmentHandler kind number in this class is used exactly once: 0 to 2
            // and 19 to 22 for controls, 3 and 9 to 16 for live data, 4 to 8 for events, and 18
            // for the action sheet.
            searchResultsLayout.paginationLayout.backToFirstPageButton.setOnClickHandler(
                SearchFragmentHandler(this@SearchFragment, 19)::invoke
            )
            searchResultsLayout.paginationLayout.backToPreviousPageButton.setOnClickHandler(
                SearchFragmentHandler(this@SearchFragment, 20)::invoke
            )
            searchResultsLayout.paginationLayout.moveToNextPageButton.setOnClickHandler(
                SearchFragmentHandler(this@SearchFragment, 21)::invoke
            )
            searchBar.barcodeScannerButton.setOnClickHandler(
                SearchFragmentHandler(this@SearchFragment, 22)::invoke
            )
            searchBar.inactiveSearchLayout.setOnClickHandler(
                SearchFragmentHandler(this@SearchFragment, 0)::invoke
            )
            searchBar.switchButton.setOnClickHandler(
                SearchFragmentHandler(this@SearchFragment, 1)::invoke
            )
            searchResultsLayout.saveSearchButton.setOnClickHandler(
                SearchFragmentHandler(this@SearchFragment, 2)::invoke
            )
        }

        // Categories are only offered on a fresh search screen, not when arriving with a request or from these screens
        if (shouldShowCategories() && navArgs.request == null &&
            navArgs.from != NavigatedFrom.HOME &&
            navArgs.from != NavigatedFrom.BROWSE_CATEGORIES &&
            navArgs.from != NavigatedFrom.SAVED_SEARCHES
        ) {
            // Hides the keyboard and both the suggestions and saved-searches panels, so only the
            // categories panel stays visible.
            binding?.run {
                ConnectivityHelper.hideKeyboard(requireActivity(), root)
                searchSuggestionsLayout.root.visibility = View.GONE
                savedSearchesLayout.root.visibility = View.GONE
                searchCategoriesLayout.root.visibility = View.VISIBLE
            }
            // The categories adapter is built only on this path.
            setupSearchCategoriesAdapter()
        }

        // Both the activity and the search view are held through weak references, so this
        // lifecycle observer does not keep them reachable after they are destroyed.
        lifecycle.addObserver(
            ActivityViewObserver(
                WeakReference(requireActivity()),
                WeakReference(binding?.searchBar?.searchView)
            )
        )

        // An incoming request is replayed in one of two ways, depending on where the user came
        // from.
        val savedSearch = navArgs.request
        if (savedSearch != null) {
            searchPending = true
            searchViewModel.navigatedFrom = navArgs.from
            if (navArgs.from == NavigatedFrom.SAVED_SEARCHES) {
                // Fills the query text, marks the button as saved and then stores the id. The
                // order matters because an unsaved update would wipe savedSearchId.
                binding?.run {
                    val searchView: View = searchBar.searchView
                    searchView.findViewById<EditText>(2131362619)
                        ?.setText(savedSearch.query)
                    updateSaveSearchButton(true, true)
                    searchResultsLayout.saveSearchButton.icon = requireContext().getDrawable(2131230956)
                    savedSearchId = savedSearch.savedSearchId
                    // The view model outlives the view, so a stored request means this saved
                    // search was already submitted and its current page is kept.
                    if (searchViewModel.request == null) submitSearch(
                        savedSearch.query,
                        savedSearch.searchType,
                        savedSearch.filterPreferences,
                        savedSearch.sort
                    )
                }
            } else {
                // Any origin other than saved searches shows a back icon. The request is adopted
                // only when the view model has none, and storing it before loadSearch makes a
                // later view creation skip this block.
                searchViewModel.apply {
                    navigationIcon.value = NavigationIcon.BACK
                    if (request == null) {
                        request = savedSearch
                        searchSubmitted = false
                        // The navigation title, when given, is displayed instead of the raw query.
                        searchTermLiveData.value = navArgs.title ?: savedSearch.query
                        screenState.value = ShowResults
                        // Starts the native filter-search render trace just before loadSearch
                        // begins loading.
                        performanceManager.trace(
                            TraceCategory.FILTER_SEARCH,
                            TraceName.FILTERS_SEARCH_RENDER,
                            PerformanceEvent.START,
                            BridgeDirection.NATIVE
                        )
                        loadSearch(savedSearch)
                    }
                }
                // Example: from HOME the button is unsaved and hidden; from any origin other than
                // HOME or BROWSE_CATEGORIES it is unsaved and visible.
                updateSaveSearchButton(
                    false,
                    navArgs.from != NavigatedFrom.HOME &&
                        navArgs.from != NavigatedFrom.BROWSE_CATEGORIES
                )
            }
        }

        // With no request and a section other than BIB, reloads the panel data. The launch is in
        // the view model's scope, so it outlives this view and is cancelled only when the view
        // model is cleared.
        if (navArgs.request == null && searchViewModel.section != SearchSection.BIB) {
            searchViewModel.run {
                viewModelScope.launch {
                    onReload()
                }
            }
        }

        // Every observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed, and the next view setup does not stack duplicates.
        searchViewModel.searchModeLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 3), 24)
        )
        searchViewModel.autocompleteResults.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 9), 24)
        )
        searchViewModel.searchResultsLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 10), 24)
        )
        searchViewModel.savedSearches.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 11), 24)
        )
        searchViewModel.isLoadingLiveData.observe(
            viewLifecycleOwner,
            FragmentObserver(10, this)
        )
        searchViewModel.filterStateLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 12), 24)
        )
        searchViewModel.searchTermLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 13), 24)
        )
        searchViewModel.showSearchView.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 14), 24)
        )
        searchViewModel.errorState.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 15), 24)
        )
        searchViewModel.searchHintLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(SearchFragmentHandler(this, 16), 24)
        )
        // These five streams are observed through EventObserver instead of ObserverAdapter.
        searchViewModel.bibSelected.observe(
            viewLifecycleOwner,
            EventObserver(SearchFragmentHandler(this, 4))
        )
        searchViewModel.openSettings.observe(
            viewLifecycleOwner,
            EventObserver(SearchFragmentHandler(this, 5))
        )
        searchViewModel.savedSearchLoading.observe(
            viewLifecycleOwner,
            EventObserver(SearchFragmentHandler(this, 6))
        )
        searchViewModel.searchInputBarFocused.observe(
            viewLifecycleOwner,
            EventObserver(SearchFragmentHandler(this, 7))
        )
        searchViewModel.errorStateHandled.observe(
            viewLifecycleOwner,
            EventObserver(SearchFragmentHandler(this, 8))
        )

        // The filter bubble flag is read once here and not observed, so a later change restyles
        // the bar only on the next view setup. With the bubble, the bar drops its background and
        // shows the switch, divider and border.
        if (searchViewModel.hasFilterBubble.value) {
            binding?.searchBar?.run {
                searchView.background = null
                switchButton.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                searchBarBorder.visibility = View.VISIBLE
            }
        } else {
            binding?.searchBar?.run {
                searchView.background = requireContext().getDrawable(2131230843)
                switchButton.visibility = View.GONE
                divider.visibility = View.GONE
                searchBarBorder.visibility = View.GONE
            }
        }

        // Logs a page view on every view setup, including returns from the back stack.
        analyticsViewModel.logPageView(AnalyticsScreenName.SEARCH)
    }

    /**
     * One adapter serves the results list. It maps six item classes to their view-holder
     * factories: recent searches, suggestions, headers, result rows, promo cards and the promo
     * disclaimer. Recent-search and suggestion rows share one SearchItemClickHandler.
     */
    private fun setupSearchAdapter() {
        val viewModel = searchViewModel
        val itemClickHandler = SearchItemClickHandler(this)
        val recentSearchFactory = RecentSearchViewHolderFactory(viewModel, SearchItemDelegate(itemClickHandler, 0))
        val suggestionFactory = ViewHolderFactory(
            SearchSuggestionItem::class.java,
            SearchItemDelegate(itemClickHandler, 1),
            27
        )
        val headerFactory = ViewHolderFactory(26, SearchHeaderItem::class.java)
        searchAdapter = SavedSearchesAdapter(
            mapOf(
                RecentSearchItem::class.java to recentSearchFactory,
                SearchSuggestionItem::class.java to suggestionFactory,
                SearchHeaderItem::class.java to headerFactory,
                // A row's taps (the title, a format, a format's action button) report its BibItem.
                BibItem::class.java to SearchResultDelegate(viewModel, Callback { onResultTapped(it as BibItem) }),
                // A promo card's tap reports its PromoItem; the disclaimer row's tap shows its dialog message.
                PromoItem::class.java to DelegateAdapter(PromoItem::class.java, ItemClickCallback { onPromoTapped(it as PromoItem) }, 27),
                PromoDisclaimerItem::class.java to DelegateAdapter(26, PromoDisclaimerItem::class.java),
            )
        )
        searchSuggestionsAdapter = LocationAdapter(this)
        binding?.searchResultsLayout?.searchResults?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
            // The decoration receives the vertical margin, end margin, start margin and indent in
            // that order; start and end read the same dimension, so the side margins match.
            val indent = resources.getDimension(2131166213).toInt()
            val verticalMargin = resources.getDimension(2131165305).toInt()
            val startMargin = resources.getDimension(2131165289).toInt()
            val endMargin = resources.getDimension(2131165289).toInt()
            addItemDecoration(SpacingItemDecoration(verticalMargin, endMargin, startMargin, indent))
        }
    }

    /**
     * Depends on searchSuggestionsAdapter already being created by setupSearchAdapter.
     */
    private fun setupSearchSuggestionsAdapter() {
        binding?.searchSuggestionsLayout?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = searchSuggestionsAdapter
        }
    }

    /**
     * Saved-search rows and the header's show-more control share one SearchFragmentItemHandler;
     * empty-message items use a factory built with no arguments.
     */
    private fun setupSavedSearchAdapter() {
        val savedSearchClickHandler = SearchFragmentItemHandler(this)
        val savedSearchFactory = ViewHolderFactory(
            SavedSearchRow::class.java,
            ItemClickDelegate(0, savedSearchClickHandler),
            24
        )
        val emptyMessageFactory = ViewHolderFactory()
        val showMoreFactory = ViewHolderFactory(
            SavedSearchesHeaderItem::class.java,
            ShowMoreDelegate(0, savedSearchClickHandler),
            25
        )
        savedSearchAdapter = SavedSearchesAdapter(
            mapOf(
                SavedSearchRow::class.java to savedSearchFactory,
                EmptyMessageItem::class.java to emptyMessageFactory,
                SavedSearchesHeaderItem::class.java to showMoreFactory,
            )
        )
        binding?.savedSearchesLayout?.recyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = savedSearchAdapter
        }
    }

    private fun setupSearchCategoriesAdapter() {
        // The brand colour falls back to defaultBrandColor when branding or its primary colour is
        // null.
        val primaryBrandColor = searchViewModel.branding.value?.primaryBrandColor ?: defaultBrandColor
        val itemClickHandler = SearchItemClickHandler(this)
        searchCategoriesAdapter = SavedSearchesAdapter(
            mapOf(
                SearchCategory::class.java to CategoryViewHolderFactory(
                    primaryBrandColor,
                    ItemClickDelegate(3, itemClickHandler)
                )
            )
        )
        binding?.searchCategoriesLayout?.categoriesList?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = searchCategoriesAdapter
        }
        // When searchCategoryModel is null, the null list is passed straight to submitList.
        searchCategoriesAdapter.submitList(searchViewModel.searchCategoryModel?.categories)
    }

    /**
     * Empties the results adapter with empty item lists and a header whose strings are all empty,
     * and hides the summary and pagination bars.
     */
    fun resetSearchResultsPage() {
        searchAdapter.buildItems(emptyList<Any>(), emptyList<Any>(), "" to SearchHeader("", ""))
        binding?.searchResultsLayout?.resultsSummary?.visibility = View.GONE
        binding?.searchResultsLayout?.paginationLayout?.root?.visibility = View.GONE
    }

    /**
     * Hides suggestions, reloads the panel data in the view model's scope, clears the query
     * without submitting it, restyles the bar, clears autocomplete and resets the save button to
     * unsaved and visible.
     */
    fun handleSearchClick() {
        hideSearchSuggestions()
        searchViewModel.run {
            viewModelScope.launch {
                onReload()
            }
        }
        searchPending = true
        binding?.searchBar?.searchView?.setQuery("", false)
        setupSearchView()
        clearSearchSuggestions()
        updateSaveSearchButton(false, true)
    }

    /**
     * Unlike hideSearchSuggestions, this also empties the view model's autocomplete list, which
     * its observer sees; it leaves the panel's visibility unchanged.
     */
    fun clearSearchSuggestions() {
        searchViewModel.autocompleteResults.value = emptyList()
        searchSuggestionsAdapter.items = emptyList<Any>()
        searchSuggestionsAdapter.notifyDataSetChanged()
    }

    /**
     * When the view has no context, the return leaves the whole method, so the clear button's
     * description and the hint are skipped too.
     */
    fun setupSearchView() {
        binding?.searchBar?.searchView?.run {
            ViewExtensions.applySearchViewStyle(this)
            val searchText = findViewById<EditText>(2131362619)
            if (searchText != null) {
                val context = context ?: return
                searchText.setTextColor(context.getColor(2131099704))
            }
            findViewById<View>(2131362613)?.contentDescription =
                searchViewModel.clearButtonDescription.value
            // The hint is copied from the current value once; it is not bound to later changes
            // here.
            queryHint = searchViewModel.searchHintLiveData.value
        }
    }

    /**
     * Rebuilds the saved-search list with no rows before hiding its panel.
     */
    fun hideSavedSearches() {
        savedSearchAdapter.buildSavedSearchItems(emptyList<Any>(), searchViewModel)
        binding?.savedSearchesLayout?.root?.visibility = View.GONE
    }

    /**
     * Besides hiding the panel, sets savedSearchesDisabled so shouldShowCategories returns false
     * from then on.
     */
    fun hideCategories() {
        savedSearchesDisabled = true
        binding?.searchCategoriesLayout?.root?.visibility = View.GONE
    }

    fun hideSearchSuggestions() {
        searchSuggestionsAdapter.items = emptyList<Any>()
        searchSuggestionsAdapter.notifyDataSetChanged()
        binding?.searchSuggestionsLayout?.root?.visibility = View.GONE
    }

    /**
     * Example: categories enabled with the flag false gives true; after hideCategories the same
     * call gives false.
     */
    fun shouldShowCategories(): Boolean =
        searchViewModel.categoriesEnabled.value && !savedSearchesDisabled

    /**
     * A result row's tap, as the rows' receiver (SearchEventRouter's title case, reached through the
     * merged ModelForwarder's kind 0; both stay out) handles it: the title or a format opens the bib
     * page; a format's action button opens the item action sheet for that format.
     */
    private fun onResultTapped(item: BibItem) {
        // A tap without the action flag opens the bib page; a tap with the flag opens the action
        // sheet.
        val format = item.bibAvailabilityFormat
        if (!item.isAction) {
            // The format's brief-info id wins over the title's id; a missing id is sent empty.
            if (format != null) {
                navigateToTitleDetails(format.briefInfoId ?: "", format.metadata.orEmpty())
            } else {
                navigateToTitleDetails(item.searchBibData.id ?: "", item.searchBibData.title.orEmpty())
            }
            return
        }
        // Action taps without a format do nothing.
        if (format == null) return
        // The sheet receives the bib data and the tapped format as parcelables under the keys
        // bibData and availabilityData.
        val sheet = ItemActionSheet()
        sheet.arguments = Bundle().apply {
            putParcelable("bibData", item.searchBibData)
            putParcelable("availabilityData", format)
        }
        sheet.downloadTracker = analyticsViewModel
        // This reads the view model's isSearchPending, not this fragment's searchPending field.
        sheet.showSpecialFlag = searchViewModel.isSearchPending
        // The sheet's format action opens the title's availability by location.
        val openAvailability = SearchFragmentHandler(this, 18)
        sheet.analyticsLogger = AnalyticsLogger { openAvailability(it) }
        // Shown on the child fragment manager, so the sheet belongs to this fragment rather than
        // the activity.
        sheet.show(childFragmentManager, null)
    }

    /**
     * A promo card's tap, as the rows' receiver (SearchEventRouter's promo case) handles it: the tap
     * is logged, then an online resource opens in the browser and any other card in the in-app web
     * page, titled with its content type. Coming back lands on the results.
     */
    private fun onPromoTapped(item: PromoItem) {
        val promo = item.promos
        val analytics = analyticsViewModel
        // The card container's last field is the promo's position, turned into a string.
        val container = AnalyticsUIContainer(UIContainerType.CARD.value, "personalized-promos", UIComponentType.LINK_CARD.value, null, promo.position.toString())
        // A missing or zero page is reported as "1".
        val pageNumber = searchViewModel.searchResultsLiveData.value?.pagination?.page?.takeIf { it != 0 }?.toString() ?: "1"
        analytics.logEvent(
            AnalyticsMapper.actionEvent(
                AnalyticsActionEventOn.PROMOS,
                analytics.analyticsProduct(),
                analytics.analyticsOrganization(),
                container,
                null,
                AnalyticsCard(promo.id, promo.contentType, promo.title),
                AnalyticsPromos(promo.recommendationType),
                null,
                null,
                null,
                null,
                analytics.previousScreen,
                AnalyticsScreenName.SEARCH,
                searchViewModel.searchTermLiveData.value,
                analytics.searchId,
                pageNumber
            )
        )
        // Set before the branch, so both the browser path and the in-app path leave the view model
        // in BIB mode with OTHER as its origin.
        searchRequested = true
        searchViewModel.navigatedFrom = NavigatedFrom.OTHER
        searchViewModel.setSearchMode(SearchSection.BIB)
        // A missing action URL is passed on as an empty string.
        val url = promo.actionUrl ?: ""
        if (promo.contentType == "online_resources") {
            ConnectivityHelper.openUrl(requireActivity(), url)
            return
        }
        // The in-app page title is the localized content type, and the page opens with an empty
        // title key.
        val title = searchViewModel.localize(promo.contentType)
        findNavController().navigate(ToBibPage("", NavigationFlow.WEB_CONTENT, Presenter.SEARCH, Arguments(hashMapOf("url" to url, "title" to title))))
    }

    /**
     * Unlike the promo path, this path sets searchRequested to false and searchPending to true
     * before leaving for the bib page.
     */
    fun navigateToTitleDetails(bibId: String, componentLabel: String) {
        searchRequested = false
        searchPending = true
        searchViewModel.navigatedFrom = NavigatedFrom.OTHER
        searchViewModel.setSearchMode(SearchSection.BIB)

        // The id may belong to the bib itself or to one of its availability formats
        val bib = searchViewModel.searchResultsLiveData.value?.bibs?.firstOrNull { data ->
            data.id == bibId || data.availableFormats.any { it.id == bibId }
        }
        // The analytics event is logged only when the id matches a bib on the current results
        // page; navigation happens either way.
        if (bib != null) {
            val to = AnalyticsScreenName.SEARCH
            val analytics = analyticsViewModel
            val bibInfo: AnalyticsBibInfo = AnalyticsMapper.bibInfo(bib)
            val type = MetadataCategoryType.BIBLIOGRAPHIC_DETAILS_TITLE
            val metadata = AnalyticsMetadata(type.value, bib.title, null)
            // The component label is the format's metadata or the title passed in by
            // onResultTapped.
            val container: AnalyticsUIContainer = AnalyticsMapper.uiContainer(
                UIContainerType.ITEM,
                null,
                UIComponentType.LINK_CARD,
                componentLabel
            )
            // Example: page 3 gives "3"; page 0 or a missing page gives "1".
            val pageNumber = searchViewModel.searchResultsLiveData.value?.pagination?.page?.toLong()?.takeIf { it != 0L }?.toString() ?: "1"
            analytics.logEvent(
                AnalyticsMapper.actionEvent(
                    AnalyticsActionEventOn.BIB,
                    analytics.analyticsProduct(),
                    analytics.analyticsOrganization(),
                    container,
                    bibInfo,
                    null,
                    null,
                    null,
                    null,
                    null,
                    metadata,
                    analytics.previousScreen,
                    to,
                    searchViewModel.searchTermLiveData.value,
                    analytics.searchId,
                    pageNumber
                )
            )
        }

        val flow = NavigationFlow.BIBS
        val titleKey = BibStringKey.BIB_ABOUT_THIS_TITLE.key
        val map = hashMapOf("bibId" to bibId)
        val arguments = Arguments(map)
        arguments.hashMap = map
        // Opens the bib page under the about-this-title key, in the BIBS flow with the SEARCH
        // presenter, passing only bibId.
        findNavController().navigate(ToBibPage(titleKey, flow, Presenter.SEARCH, arguments))
    }

    /**
     * Clears the current page first, posts a ViewRunnable to run on the container's next
     * message-queue turn, then asks the view model to search with the given pagination action.
     */
    fun paginate(paginationAction: PaginationAction) {
        resetSearchResultsPage()
        binding?.searchResultsLayout?.searchResultsContainer?.let { container ->
            container.post(ViewRunnable(24, container, this))
        }
        searchViewModel.performSearch(loadType = paginationAction)
    }

    fun submitSearch(
        query: String,
        searchType: String?,
        filterPreferences: SearchFilterPreferences?,
        sort: String?
    ) {
        // Autocomplete results are emptied before newSearch runs, so stale suggestions are cleared
        // before the new query is searched.
        searchRequested = true
        searchViewModel.autocompleteResults.value = emptyList()
        searchViewModel.newSearch(query, searchType, filterPreferences, sort)
    }

    /**
     * Example: (false, true) clears savedSearchId, shows the save icon with the save-this-search
     * description, and makes the button visible. (true, …) shows the delete description and keeps
     * the id.
     */
    fun updateSaveSearchButton(isSaved: Boolean, isVisible: Boolean) {
        binding?.searchResultsLayout?.saveSearchButton?.run {
            if (isSaved) {
                icon = requireContext().getDrawable(2131230956)
                contentDescription = searchViewModel.localize(SearchStrings.DELETE_SAVED_SEARCH.key)
            } else {
                savedSearchId = null
                icon = requireContext().getDrawable(2131230955)
                contentDescription = searchViewModel.localize(SearchStrings.SAVE_THIS_SEARCH.key)
            }
            visibility = visibilityOf(isVisible)
        }
    }
}
