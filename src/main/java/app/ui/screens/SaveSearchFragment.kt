package app.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import C6.j_2
import analytics.AnalyticsEvent
import databinding.SheetSaveSearchBinding
import extensions.isNotNullOrEmpty
import helpers.setUpSheet
import search.SaveSearchViewModel
import search.SearchOptionListener
import shared.logAnalyticsEvent
import views.setOnSafeClickListener

class SaveSearchFragment :
  j_2() {
  lateinit var binding: SheetSaveSearchBinding
  private val viewModel: SaveSearchViewModel by viewModels()
  var callback: SearchOptionListener? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Binding to `viewLifecycleOwner` keeps the LiveData observers tied to the view, not to the
    // fragment.
    binding = SheetSaveSearchBinding.inflate(layoutInflater, container, false)
      .also {
        it.lifecycleOwner = viewLifecycleOwner
        it.viewModel = viewModel
      }
    setUpSheet(this)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The analytics event is logged each time the sheet's view is created.
    logAnalyticsEvent(AnalyticsEvent.ACTION_SHEET_OPENED, W())
    binding.closeButton.setOnSafeClickListener { dismiss() }
    // Both buttons only dismiss the sheet.
    binding.saveSearchButton.setOnSafeClickListener { dismiss() }

    val searchQuery = arguments?.getString("query")

    // The query text is set only when the "query" argument is present and non-empty; otherwise the
    // field keeps its default.
    if (searchQuery.isNotNullOrEmpty()) {
      binding.searchQueryText.setText(searchQuery)
    }
  }
}
