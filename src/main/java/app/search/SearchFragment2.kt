package app.search

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseBottomSheetFragment
import app.ui.binding.ButtonBarBinding
import events.AnalyticsEvent
import util.configureBottomSheet
import views.setSafeClickListener

class SearchFragment2 : BaseBottomSheetFragment() {
    private lateinit var binding: ButtonBarBinding
    private val searchViewModel: SearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonBarBinding.inflate(
            layoutInflater,
            container,
            false,
        ).apply {
            // Binding to the view lifecycle lets the layout observe the view model's LiveData only
            // while the view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = searchViewModel
        }
        // Runs after the binding is created, so the sheet setup acts on an inflated view.
        configureBottomSheet(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent(AnalyticsEvent.ACTION_SHEET_OPENED, requireContext())
        binding.run {
            // Sets the icons once from the current mode before any observer runs. The observer
            // below repeats the same mapping on every change.
            when (searchViewModel.searchModeLiveData.value) {
                // In catalog mode, the catalog option shows the mic icon and the events option
                // shows the camera icon. Other modes swap them.
                SearchType.SEARCH -> {
                    catalogRadioButton.icon =
                        requireContext().getDrawable(com.selsanex.ui.R.drawable.ic_mic)
                    eventsRadioButton.icon =
                        requireContext().getDrawable(com.selsanex.ui.R.drawable.ic_camera)
                }

                else -> {
                    catalogRadioButton.icon =
                        requireContext().getDrawable(com.selsanex.ui.R.drawable.ic_camera)
                    eventsRadioButton.icon =
                        requireContext().getDrawable(com.selsanex.ui.R.drawable.ic_mic)
                }
            }
            // Each option button and radio button leads to the same setSearchType call, which also
            // closes the sheet.
            setSafeClickListener(closeButton) { dismiss() }
            setSafeClickListener(catalogButton) { setSearchType(SearchType.SEARCH) }
            setSafeClickListener(eventsButton) { setSearchType(SearchType.EVENTS) }
            setSafeClickListener(catalogRadioButton) { setSearchType(SearchType.SEARCH) }
            setSafeClickListener(eventsRadioButton) { setSearchType(SearchType.EVENTS) }
        }
        // Keeps the icons in step with the mode for as long as the view lives.
        searchViewModel.searchModeLiveData
            .observe(viewLifecycleOwner) { searchType ->
                val isCatalog = searchType == SearchType.SEARCH
                binding.catalogRadioButton.icon = requireContext().getDrawable(
                    if (isCatalog) com.selsanex.ui.R.drawable.ic_mic else com.selsanex.ui.R.drawable.ic_camera
                )
                binding.eventsRadioButton.icon = requireContext().getDrawable(
                    if (isCatalog) com.selsanex.ui.R.drawable.ic_camera else com.selsanex.ui.R.drawable.ic_mic
                )
            }
    }

    /**
     * Sets the search type and closes the sheet.
     * @param searchType The selected search type.
     */
    fun setSearchType(searchType: SearchType) {
        // The mode is written before dismissing, so the change is made even though the sheet
        // closes right away.
        searchViewModel.searchModeLiveData.value = searchType
        dismiss()
    }
}
