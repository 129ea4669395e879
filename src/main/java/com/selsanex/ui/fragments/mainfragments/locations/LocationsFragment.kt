package com.selsanex.ui.fragments.mainfragments.locations

import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LocationsFragmentBinding
import app.locations3.LocationsViewModel
import app.locations3.SelectedLocationState
import app.library.EventObserver
import app.locations3.LocationsCallback
import com.selsanex.core.datamodels.LocationFilterSelectionInput
import app.library.support.setupToolbar

@AndroidEntryPoint
class LocationsFragment: Fragment() {

    /**
     * Scoped to the activity, so location and state selections survive this fragment being
     * recreated and are shared with other screens in the same activity.
     */
    val locationsViewModel by activityViewModels<LocationsViewModel>()
    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()

    lateinit var binding: LocationsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Local binding is fully configured before being stored in the field, so the field is only
        // set once setup succeeds.
        val binding = LocationsFragmentBinding.inflate(layoutInflater, container, false)

        with(binding) {
            viewModel = locationsViewModel
            // Uses the view's lifecycle, not the fragment's, so LiveData bindings stop when the
            // view is destroyed while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }

        binding.footerView.toolbar.setupToolbar()
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reload when the stored location id differs from the one last used
        if (locationsViewModel.savedLocationId != locationsViewModel.saveState.locationId) {
            locationsViewModel.refreshLoadingState()
        }

        with(locationsViewModel) {
            // Observers tied to viewLifecycleOwner are removed with the view, so re-creating the
            // view never stacks duplicate observers.
            selectedLocation.observe(viewLifecycleOwner) { this@LocationsFragment.showSelectedLocation(it) }
            selectedLocationStateView.observe(viewLifecycleOwner) { this@LocationsFragment.showSelectedState(it) }
            loading.observe(viewLifecycleOwner) { this@LocationsFragment.loadingStateChanged(it) }
            navigation.observe(viewLifecycleOwner) { this@LocationsFragment.openApp(it) }
            openedLocation.observe(viewLifecycleOwner, EventObserver<SelectedLocationState> { this@LocationsFragment.showSelectedState(it) })
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen counts as another view.
        analyticsViewModel.logPageView(AnalyticsScreenName.LOCATIONS)
    }

    /** The filter's chosen branch reaches the toolbar's filter button at once. */
    private fun showSelectedLocation(selection: LocationFilterSelectionInput?) {
        binding.executePendingBindings()
        // The filter chip counts the picks and opens the location filter (DispatchFunction 25).
        LocationsCallback(this, 0).invoke(selection?.selectedFilterCount() ?: 0)
    }

    /** The sorted lists go on screen, or the page of the one branch (or of the row picked) opens. */
    private fun showSelectedState(state: SelectedLocationState?) {
        if (state != null) LocationsCallback(this, 1).invoke(state)
    }

    /** The shimmer runs while the branches are (re)loading. */
    private fun loadingStateChanged(loading: Boolean) {
        if (loading) binding.sectionView.shimmerView.startShimmer() else binding.sectionView.shimmerView.stopShimmer()
    }

    /** Back from the location filter: clear the flag and look at the stored library again. */
    private fun openApp(back: Boolean?) {
        if (back == true) {
            locationsViewModel.mutableNavigation.value = false
            onResume()
        }
    }
}
