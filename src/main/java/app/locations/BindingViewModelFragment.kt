package app.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.library.support.DialogUtilsKt.blankDialogTitle
import app.ui.binding.RecyclerToolbarBinding2
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.KEY_SELECTED_PREF_LOCATIONS
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PREFERRED_LOCATION_ACTION
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.REFRESH_DATA_KEY
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt must inject this fragment for viewModels() to resolve LocationsViewModel.
 */
@AndroidEntryPoint
class BindingViewModelFragment : DialogFragment() {

    // Opened from the preferred locations (their child), it shares their view model, which holds
    // the branch being edited; opened from the graph (their add button), it has its own.
    val viewModel: LocationsViewModel by viewModels(ownerProducer = { parentFragment as? PreferredLocationsFragment ?: this }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private lateinit var binding: RecyclerToolbarBinding2

    override fun getTheme(): Int {
        // Dialog style resource
        return 2132082706
    }

    // ====== LIFECYCLE ======
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = RecyclerToolbarBinding2.inflate(layoutInflater, container, false)

        val vm = viewModel
        // Opened from the graph (it adds), the list it saved, the preferred branches and the one
        // added, goes back to the preferred locations as their "PREFERRED_LOCATION_ACTION" result.
        if (parentFragment !is PreferredLocationsFragment) vm.selectedLocation.observe(viewLifecycleOwner) { added ->
            setFragmentResult(PREFERRED_LOCATION_ACTION, bundleOf(REFRESH_DATA_KEY to REFRESH_DATA_KEY).apply {
                putParcelableArrayList(KEY_SELECTED_PREF_LOCATIONS, ArrayList(vm.selectedBranches.value.orEmpty() + added))
            })
        }

        v.viewModel = vm
        // Binding to viewLifecycleOwner rather than the fragment lets data-bound LiveData stop
        // updating when the view is destroyed, while the dialog fragment itself may outlive it.
        v.setLifecycleOwner(viewLifecycleOwner)

        v.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding = v
        blankDialogTitle(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = viewModel
        // Opened from the graph (it adds), the list it saved, the preferred branches and the one
        // added, goes back to the preferred locations as their "PREFERRED_LOCATION_ACTION" result.
        if (parentFragment !is PreferredLocationsFragment) vm.selectedLocation.observe(viewLifecycleOwner) { added ->
            setFragmentResult(PREFERRED_LOCATION_ACTION, bundleOf(REFRESH_DATA_KEY to REFRESH_DATA_KEY).apply {
                putParcelableArrayList(KEY_SELECTED_PREF_LOCATIONS, ArrayList(vm.selectedBranches.value.orEmpty() + added))
            })
        }
        // Any emitted selection closes the dialog, including a value already held when observation
        // starts, since LiveData replays its latest value to new observers.
        vm.selectedLocation.observe(viewLifecycleOwner) {
            dismiss()
        }
        vm.closeEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
        // The rows: the branches not yet preferred; a tap picks one.
        vm.filteredBranches.observe(viewLifecycleOwner) { binding.recyclerView.adapter = LocationAdapter(this, it) }
    }

}
