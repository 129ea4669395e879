/*
 * A bottom sheet where the user switches the search between catalogue and events. It shares the
 * parent fragment's SearchViewModel and binds it into the button bar layout. The mic and camera
 * icons on two buttons swap by the current mode, first when the view is created and then whenever
 * the mode changes. Each mode button writes the mode to the view model and closes the sheet.
 */
package app.search

import accessibility.Announcer
import app.checkout3.ToastMessage
import app.ui.webview.setOnClickHandler
import com.selsanex.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseBottomSheetFragment
import app.ui.binding.ButtonBarBinding
import util.configureBottomSheet

class SearchFragment2 : BaseBottomSheetFragment() {
    private lateinit var binding: ButtonBarBinding
    /**
     * Scoping to the parent fragment gives this sheet the parent's instance, so a mode set here
     * reaches the parent screen's observers; the sheet must be shown as that fragment's child.
     */
    private val searchViewModel: SearchViewModel by viewModels({ requireParentFragment() })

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
            // Binding expressions that read LiveData only refresh when a lifecycle owner is set.
            lifecycleOwner = viewLifecycleOwner
            viewModel = searchViewModel
        }
        configureBottomSheet(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Announcer.announce(ToastMessage.ACTION_SHEET_OPENED, requireActivity())
        binding.run {
            // Any mode other than SEARCH, null included, takes the else branch.
            when (searchViewModel.searchModeLiveData.value) {
                SearchMode.SEARCH -> {
                    secondaryButton.icon =
                        requireContext().getDrawable(R.drawable.ic_mic)
                    accountButton.icon =
                        requireContext().getDrawable(R.drawable.ic_camera)
                }

                else -> {
                    secondaryButton.icon =
                        requireContext().getDrawable(R.drawable.ic_camera)
                    accountButton.icon =
                        requireContext().getDrawable(R.drawable.ic_mic)
                }
            }
            advancedSearchButton.setOnClickHandler { dismiss() }
            primaryButton.setOnClickHandler { setSearchType(SearchMode.SEARCH) }
            tertiaryButton.setOnClickHandler { setSearchType(SearchMode.EVENTS) }
            secondaryButton.setOnClickHandler { setSearchType(SearchMode.SEARCH) }
            accountButton.setOnClickHandler { setSearchType(SearchMode.EVENTS) }
        }
        // Applies the same icon choice as above to every later mode change while the view lives.
        searchViewModel.searchModeLiveData
            .observe(viewLifecycleOwner) { searchType ->
                val isCatalog = searchType == SearchMode.SEARCH
                binding.secondaryButton.icon = requireContext().getDrawable(
                    if (isCatalog) R.drawable.ic_mic else R.drawable.ic_camera
                )
                binding.accountButton.icon = requireContext().getDrawable(
                    if (isCatalog) R.drawable.ic_camera else R.drawable.ic_mic
                )
            }
    }

    /**
     * Sets the search type and closes the sheet.
     * @param searchType The selected search type.
     */
    fun setSearchType(searchType: SearchMode) {
        // LiveData's setValue must run on the main thread, which is where click handlers call
        // this.
        searchViewModel.searchModeLiveData.value = searchType
        dismiss()
    }
}
