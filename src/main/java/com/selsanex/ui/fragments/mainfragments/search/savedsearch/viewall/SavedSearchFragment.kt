/*
 * Shows the user's saved searches as a paged list and turns taps into navigation to the search
 * screen. The view model supplies each page, an empty flag and a loader height, and the fragment
 * copies these onto the views. The paging buttons and the removal alert only report to the view
 * model, and their results come back through the same observers. The binding is created in
 * onCreateView, and onViewCreated then builds the adapter and starts the observers, so it relies
 * on that order.
 */
package com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall

import app.adapter.SavedSearchesAdapter
import app.account.AnalyticsViewModel
import M3.SavedSearchDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentSavedSearchBinding
import app.ui.webview.setOnClickHandler as setClickAction
import n6.setAlertsListedListener
import app.library.support.navigateWithFadeAnimation
import app.library.support.setupToolBarWithNavigation
import app.savedsearch.SavedSearchViewModel
import app.savedsearch.ToSearchAction

@AndroidEntryPoint
class SavedSearchFragment : Fragment() {

    /**
     * Scoped to this fragment, while the analytics model below is shared with the activity.
     */
    private val viewModel: SavedSearchViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; anything reading it earlier would fail with an uninitialized
     * lateinit.
     */
    private lateinit var binding: FragmentSavedSearchBinding
    private lateinit var adapter: SavedSearchesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentSavedSearchBinding.inflate(layoutInflater, container, false)
        // Ties the layout's data bindings to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        with(binding.toolbar) {
            setupToolBarWithNavigation(this)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a search logs another page view.
        analyticsViewModel.logPageView(AnalyticsScreenName.SAVED_SEARCHES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps each row class to its delegate; only SavedSearch rows are registered, and tapping
        // one calls openSearch.
        adapter = SavedSearchesAdapter(
            mapOf(SavedSearch::class.java to SavedSearchDelegate(viewModel, ::openSearch))
        )
        with(binding.savedSearchList) {
            layoutManager = LinearLayoutManager(requireActivity())
            // The qualifier is needed because inside with, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@SavedSearchFragment.adapter
        }
        // Each emitted page replaces the list the adapter shows.
        viewModel.pagingLoader.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }

        // The empty-state title and description are shown or hidden together.
        viewModel.noResults.observe(viewLifecycleOwner) { isEmpty ->
            binding.noSSTitle.isVisible = isEmpty
            binding.noSSDescription.isVisible = isEmpty
        }

        viewModel.loaderHeight.observe(viewLifecycleOwner) { h ->
            binding.listContainer.loaderHeight = h
        }

        // The result key must match the key the removal alert sends under; the removal it reports
        // goes straight to the view model.
        setAlertsListedListener("onRemoveSavedSearch") { position ->
            viewModel.onRemoveSavedSearchClick(position)
        }

        with(binding.listContainer) {
            // These buttons only ask the view model to move; the new page reaches the list through
            // the pagingLoader observer.
            backToFirstPageButton.setClickAction {
                viewModel.onBackToFirstPage()
            }
            backToPreviousPageButton.setClickAction {
                viewModel.onBackToPrevious()
            }
            moveToNextPageButton.setClickAction {
                viewModel.onMoveNext()
            }
        }
    }

    /**
     * The saved search's name is passed as the title, and the origin is tagged so the search
     * screen knows it came from saved searches.
     */
    fun openSearch(item: SavedSearch) = navigateWithFadeAnimation(
        this,
        ToSearchAction(
            SearchRequest.from(item),
            Presenter.SEARCH,
            NavigatedFrom.SAVED_SEARCHES,
            item.name,
        )
    )

    // No Hilt base: the fragment's view models come from the activity's factory (the app's graph).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
