/*
 * Shows a bottom sheet for saving a search, its view bound to `SaveSearchViewModel`.
 * `onCreateView` inflates the binding and `onViewCreated` announces the sheet, wires the close and
 * save buttons and pre-fills the query. Save passes the field's text to `callback`, which the
 * caller must set first or the tap only closes the sheet.
 */
package app.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import accessibility.Announcer
import app.checkout3.ToastMessage
import databinding.SheetSaveSearchBinding
import extensions.isNotNullOrEmpty
import util.configureBottomSheet
import search.SaveSearchViewModel
import app.search.SearchFragmentItemHandler
import app.ui.webview.setOnClickHandler

class SaveSearchFragment :
  BottomSheetDialogFragment() {
  /**
   * Set in `onCreateView`; touching it earlier throws.
   */
  lateinit var binding: SheetSaveSearchBinding
  private val viewModel: SaveSearchViewModel by viewModels()
  var callback: SearchFragmentItemHandler? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = SheetSaveSearchBinding.inflate(layoutInflater, container, false)
      .also {
        // The view lifecycle owner lets bound LiveData stop updating once the view is destroyed,
        // even though the fragment lives on.
        it.lifecycleOwner = viewLifecycleOwner
        it.viewModel = viewModel
      }
    configureBottomSheet(this)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Announcer.announce(ToastMessage.ACTION_SHEET_OPENED, requireActivity())
    binding.closeButton.setOnClickHandler { dismiss() }
    // Save saves the search under the typed name (the search screen's handler), then closes the sheet.
    binding.saveSearchButton.setOnClickHandler { callback?.search(binding.searchQueryText.text.toString()); dismiss() }

    val searchQuery = arguments?.getString("query")

    // A missing or empty "query" argument leaves the field as the layout set it.
    if (searchQuery.isNotNullOrEmpty()) {
      binding.searchQueryText.setText(searchQuery)
    }
  }
}
