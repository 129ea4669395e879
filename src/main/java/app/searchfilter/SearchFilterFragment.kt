/*
 * Shows the filter list for the current search on its own screen, sharing the search screen's
 * SearchViewModel through the parent fragment while keeping its own SearchFilterViewModel.
 * onCreateView seeds the filter view model with the parent's current results and then reacts to
 * every state it emits. Row taps go to the view model. Each state it emits becomes a list update,
 * an error dialog, or a hand-back of the new results to the search screen followed by dismiss().
 */
package app.searchfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selsanex.R
import app.library.support.setBottomMargin
import app.ui.webview.addScrollCallback
import app.ui.binding.ContentFrameBinding
import app.search.SearchViewModel
import com.selsanex.core.datamodels.SearchResults
import androidx.core.os.bundleOf
import app.library.support.ConnectivityHelper
import app.ui.webview.focusViewHolderAt
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.requestmodel.SearchRequest

class SearchFilterFragment :
    Hilt_SearchFilterFragment(),
    FilterClickListener {

    /**
     * Scoped to the parent fragment, so this is the same instance the search screen holds;
     * requireParentFragment throws if there is no parent.
     */
    private val resultsViewModel: SearchViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val filterViewModel: SearchFilterViewModel by viewModels()
    private lateinit var binding: ContentFrameBinding
    private lateinit var listAdapter: FilterListAdapter
    /**
     * The row tapped last, kept until the next LoadedState so focus can go back to it after the
     * list is re-submitted.
     */
    private var pendingAction: FilterListRow? = null

    override fun getTheme(): Int =
        R.style.Theme_SearchFilter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val unselectedBackgroundColor = context?.getColor(R.color.transparent)
        // The colours are read once here, so the adapter keeps the values the view model held when
        // the view was created.
        listAdapter = FilterListAdapter(filterViewModel, filterViewModel.localeProvider, filterViewModel.searchTitle.value, filterViewModel.accentColor.value, unselectedBackgroundColor, this)

        binding = ContentFrameBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = filterViewModel
            recyclerView.adapter = listAdapter
            // The callback gets a predicate that is true whenever the state is anything but
            // LoadedState, null included.
            recyclerView.addScrollCallback { filterViewModel.states.value !is LoadedState }
            recyclerView.itemAnimator = DisplayChangeAnimator { isResumed }
        }

        filterViewModel.states.observe(viewLifecycleOwner) { onStateChanged(it) }

        // Seeds the filter model from whatever results the parent holds now; null results end in
        // ErrorState, so the error dialog shows.
        filterViewModel.applyResults(resultsViewModel.searchResultsLiveData.value as SearchResults?)
        setBottomMargin()
        return binding.root
    }

    /**
     * A header tap toggles its category in selectedCategories, while a filter tap toggles that
     * filter and starts a new search.
     */
    override fun onItemSelected(item: FilterListRow) {
        pendingAction = item

        when (item) {
            is HeaderItem -> {
                filterViewModel.updateCategory(item.category)
            }
            is FilterItem -> {
                filterViewModel.updateFilter(item.id, item.category)
            }
        }
    }

    /**
     * While a search runs the rows are disabled, and enabled again once the results are in (then
     * the tapped row gets the focus back); an error shows its dialog, after which the list is
     * usable again; on dismiss the new results go to the search screen, which is told through
     * the "SEARCH_FILTER" result.
     */
    private fun onStateChanged(state: ViewState?) {
        when (state) {
            is LoadingState -> listAdapter.submitFilters(filterViewModel.filterDataModel, filterViewModel.selectedCategories, true)
            is LoadedState -> {
                listAdapter.submitFilters(filterViewModel.filterDataModel, filterViewModel.selectedCategories, false)
                // If nothing was tapped, or findPosition gives null, focus is left as it is.
                pendingAction?.let { listAdapter.findPosition(it) }?.let { binding.recyclerView.focusViewHolderAt(it) }
                pendingAction = null
            }
            is ErrorState -> context?.let {
                ConnectivityHelper.showMessageDialog(it, state.message, { _ -> filterViewModel.resetState() })
            }
            is DismissState -> {
                // Null results come from cancel, so the search screen is left alone and only this
                // screen closes. Otherwise its pages are cleared and its request is rebuilt at
                // page 0 with the current filter preferences before the results are handed over.
                state.results?.let { results ->
                    resultsViewModel.clearResultPages()
                    resultsViewModel.request = SearchRequest(
                        results.searchType,
                        results.query,
                        0,
                        results.sort,
                        filterViewModel.filterDataModel?.let { SearchFilterPreferences.from(it) }
                    )
                    resultsViewModel.handleResults(results, false)
                    parentFragmentManager.setFragmentResult("SEARCH_FILTER", bundleOf("isDismissed" to true))
                }
                dismiss()
            }
        }
    }
}
