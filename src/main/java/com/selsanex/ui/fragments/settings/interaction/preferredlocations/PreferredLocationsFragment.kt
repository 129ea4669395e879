/*
 * Shows the user's preferred branches in a dialog, with a floating button that opens an add screen
 * and LiveData from LocationsViewModel that drives navigation, closing, error dialogs and the list
 * itself. When the view model reports the dialog hidden, it leaves a marker on the previous back
 * stack entry and navigates up. Results posted under "PREFERRED_LOCATION_ACTION" carry the newly
 * selected branches back into the view model. When destroyed, it reports its dismissal under the
 * "PREFERRED_LOCATION" result key.
 */
package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import app.locations.LocationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BranchData
import dagger.hilt.android.AndroidEntryPoint
import app.account.AnalyticsViewModel
import app.locations.LocationsViewModel
import app.ui.binding.FabListBinding
import app.ui.webview.setOnClickHandler
import app.library.support.blankDialogTitle
import app.library.support.setupToolbar
import app.library.support.showMsgDialog

@AndroidEntryPoint
class PreferredLocationsFragment: DialogFragment() {

    private lateinit var binding: FabListBinding
    /**
     * The view model is scoped to this fragment, but it is built by the activity's default factory
     * rather than the fragment's own factory.
     */
    val preferredLocationsViewModel: LocationsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    // Dialog theme style resource
    override fun getTheme(): Int = 2132082706

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets the layout's LiveData bindings to the view model update the
        // views while this view exists.
        binding = FabListBinding.inflate(layoutInflater, container, false).apply {
            viewModel = preferredLocationsViewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setupToolbar()
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        blankDialogTitle()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.PREFERRED_LOCATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emitted value is passed as the KEY_PREF_LOCATIONS argument to the library selection
        // screen.
        preferredLocationsViewModel.navigateToLocations.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_preferredLocationsFragment_to_selectLibraryFragment,
                bundleOf(KEY_PREF_LOCATIONS to it))
        }
        preferredLocationsViewModel.hidden.observe(viewLifecycleOwner) {
            if (it){
                // Leaves a marker on the previous back stack entry before navigating up, so that
                // entry's saved state shows that the locations changed.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(PREFERRED_LOCATION_ACTION, PREFERRED_LOCATION_ACTION)
                findNavController().navigateUp()
            }
        }
        preferredLocationsViewModel.errors.observe(viewLifecycleOwner) {
            requireActivity().showMsgDialog(message = it)
        }
        // Acts only when the bundle carries a REFRESH_DATA_KEY string; the selected branches can
        // be null if the bundle lacks them, and they are passed to the view model as they are.
        setFragmentResultListener("PREFERRED_LOCATION_ACTION") { _, bundle ->
            bundle.getString(REFRESH_DATA_KEY)?.let {
                val selectedLocations = bundle.getParcelableArrayList<BranchData>(KEY_SELECTED_PREF_LOCATIONS)
                preferredLocationsViewModel.refreshPreferredLocations(selectedLocations)
                // This marks this screen's own back stack entry, whereas the hidden observer marks
                // the previous entry.
                findNavController().currentBackStackEntry?.savedStateHandle?.set(PREFERRED_LOCATION_ACTION, PREFERRED_LOCATION_ACTION)
            }
        }

        binding.fab.setOnClickHandler {
            findNavController().navigate(R.id.action_preferredLocationsFragment_to_addPreferredLocationFragment)
        }
        // The rows: the preferred branches, numbered, with their addresses.
        preferredLocationsViewModel.selectedBranches.observe(viewLifecycleOwner) { binding.recyclerView.adapter = LocationAdapter(this, it) }
    }

    override fun onDestroy() {
        // Runs on every destruction, before super, so any listener on PREFERRED_LOCATION learns
        // that the dialog is gone.
        setFragmentResult("PREFERRED_LOCATION", bundleOf("isDismissed" to true))
        super.onDestroy()
    }
}
