package app.searchfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.navigation.HiltBaseFragment
import app.library.support.setBottomMargin
import app.ui.view.addScrollCallback
import app.ui.binding.ContentFrameBinding
import app.search.SearchViewModel
import com.selsanex.core.datamodels.SearchResults

class SearchFilterFragment :
    HiltBaseFragment(2),
    FilterClickListener {

    /**
     * Shares the parent fragment's search view model so the filter screen starts from the results
     * already on screen, not a fresh search.
     */
    private val resultsViewModel: SearchViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val filterViewModel: SearchFilterViewModel by viewModels()
    private lateinit var binding: ContentFrameBinding
    private lateinit var listAdapter: FilterListAdapter
    private var pendingAction: FilterListRow? = null

    override val theme: Int
        get() = R.style.Theme_SearchFilter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val unselectedBackgroundColor = context?.getColor(R.color.transparent)
        // Title and accent color are read once here, so later changes to those values do not reach
        // this adapter.
        listAdapter = FilterListAdapter(filterViewModel, filterViewModel.localeProvider, filterViewModel.searchTitle.value, filterViewModel.accentColor.value, unselectedBackgroundColor, this)

        binding = ContentFrameBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = filterViewModel
            recyclerView.adapter = listAdapter
            recyclerView.addScrollCallback(ScrollAffordanceHandler())
            // Item changes animate only while the fragment is resumed, checked each time the
            // animator asks.
            recyclerView.itemAnimator = DisplayChangeAnimator { isResumed }
        }

        filterViewModel.states.observe(viewLifecycleOwner, SearchFilterEventHandler())

        // Seeds the filter list from the parent's current results; if those are null the view
        // model moves straight to an error state.
        filterViewModel.applyResults(resultsViewModel.resultsState.value as SearchResults?)
        setBottomMargin()
        return binding.root
    }

    override fun onItemSelected(item: FilterListRow) {
        // Keeps the last selected row; headers expand or collapse a category locally, while filter
        // rows trigger a new search.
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
}
