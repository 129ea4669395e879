package app.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.library.support.DialogUtilsKt.blankDialogTitle
import app.ui.binding.RecyclerToolbarBinding2
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt must inject this fragment for viewModels() to resolve LocationsViewModel.
 */
@AndroidEntryPoint
class BindingViewModelFragment : DialogFragment() {

    // Opened from the preferred locations (their child), it shares their view model, which holds
    // the branch being edited.
    val viewModel: LocationsViewModel by viewModels(ownerProducer = { parentFragment ?: this }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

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
