/*
 * Shows explore filters as a dialog list, with row building left to FilterListAdapter.updateItems.
 * onCreateView wires the list, then copies the home screen's current dashboard data into the view
 * model and starts it with onDashboardLoaded. Row taps arrive through onItemSelected from
 * FilterClickListener: header taps toggle the group in expandedGroups and re-emit filterCount, and
 * option taps go to extractFilterPath. onViewCreated watches pageState and ends the dialog when a
 * DashboardDataEvent arrives.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import animation.FilterItemAnimator
import com.selsanex.R
import dagger.hilt.android.AndroidEntryPoint
import app.home.HomeViewModel as DashboardViewModel
import app.ui.binding.ContentFrameBinding
import app.explore.ExploreFilterViewModel
import app.searchfilter.FilterClickListener
import app.searchfilter.FilterListAdapter
import app.searchfilter.HeaderItem as FilterListHeaderEvent
import app.searchfilter.FilterItem as FilterListItemEvent
import recycler.addDivider
import app.searchfilter.FilterListRow as FilterListEvent
import utils.configureDialog
import androidx.lifecycle.ViewModelProvider
import app.explore.DashboardDataEvent
import app.explore.DialogEvent
import app.library.support.ConnectivityHelper

@AndroidEntryPoint
class ExploreFilterFragment : DialogFragment(), FilterClickListener {

    private lateinit var binding: ContentFrameBinding
    private lateinit var exploreFilterAdapter: FilterListAdapter

    /**
     * Read later by the item animator's lambda, so it reflects the most recent tap.
     */
    private var lastEvent: FilterListEvent? = null
    private val exploreViewModel: ExploreFilterViewModel by viewModels()
    /**
     * Activity-scoped, so applyDashboardData reaches the same instance the home screen uses.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    override fun getTheme(): Int = 2132082705

    /** The view model comes from the activity's (Hilt's) factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * An error shows its dialog, after which the filters are usable again; the dashboard handed
     * back (applied or closed) goes to the home screen, and the dialog closes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exploreViewModel.pageState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DialogEvent -> context?.let { ConnectivityHelper.showMessageDialog(it, event.message, { _ -> exploreViewModel.resetState() }) }
                is DashboardDataEvent -> {
                    // The second argument is true only when the home view model already holds
                    // dashboardSections; null dashboardData skips the apply.
                    event.dashboardData?.let { dashboardViewModel.applyDashboardData(it, dashboardViewModel.dashboardSections.value != null) }
                    // Runs even when no dashboard data came back, so the dialog closes either way.
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val highlightColor = context?.getColor(R.color.black)

        // The view model is passed in two constructor positions, filling two roles in the adapter.
        exploreFilterAdapter = FilterListAdapter(
            exploreViewModel,
            exploreViewModel,
            exploreViewModel.searchQuery,
            exploreViewModel.themeColor,
            highlightColor,
            this,
        )

        binding = ContentFrameBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = exploreViewModel
        binding.recyclerView.apply {
            adapter = exploreFilterAdapter
            addDivider { position -> exploreFilterAdapter.showDividerAt(position) }
            itemAnimator = FilterItemAnimator { lastEvent }
        }

        exploreViewModel.dataLiveData.observe(viewLifecycleOwner) {
            exploreFilterAdapter.updateItems(it)
        }

        // The field is set before onDashboardLoaded, and both get the same current value, which
        // may be null.
        exploreViewModel.dashboardData = dashboardViewModel.dashboardData.value
        exploreViewModel.onDashboardLoaded(dashboardViewModel.dashboardData.value)
        configureDialog()
        return binding.root
    }

    override fun onItemSelected(item: FilterListEvent) {
        // Set before the state change, so the animator sees this row.
        lastEvent = item

        when (item) {
            is FilterListHeaderEvent -> {
                val group = item.category
                exploreViewModel.expandedGroups.apply {
                    // Example: with {A} expanded, tapping A leaves {} and tapping B gives {A, B}.
                    if (contains(group)) remove(group) else add(group)
                }
                // Re-emit the current value so observers refresh
                exploreViewModel.filterCount.value = exploreViewModel.filterCount.value
            }

            is FilterListItemEvent -> {
                exploreViewModel.extractFilterPath(item.id, item.category)
            }
        }
    }
}
