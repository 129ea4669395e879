/*
 * Routes the search screen's callbacks through one function object: each instance holds a
 * SearchFragment and an integer, and invoke runs the branch for that integer with the single
 * argument it is given. Each branch casts that argument to the type it expects, such as a Boolean
 * flag, a String, a list, a Pair, search results or an input state, so the integer must match
 * whatever wires the instance in. Most branches read the fragment's searchViewModel, toggle views
 * through its nullable binding, show snackbars or dialogs, or navigate. A branch can build another
 * instance of this class, as the delete confirmation does with index 17, so one index can hand
 * work to another. Indexes 0 to 21 are named cases, and every other value falls through to the
 * barcode-scanner navigation.
 */
package app.search

import actions.SnackbarActionHandler
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Range
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.R
import androidx.lifecycle.viewModelScope
import app.fontscale.FontTarget
import app.library.support.ViewUtilsKt2
import app.library.support.ColorParser
import app.library.support.ConnectivityHelper
import app.library.support.StringFormatter
import androidx.navigation.fragment.findNavController
import app.navigation.DispatchFunction
import app.ui.binding.DialogSaveSearchBinding
import app.ui.screens.SaveSearchFragment
import app.ui.webview.StatusLevel
import app.ui.webview.announceForAccessibility
import app.ui.webview.runDelayed
import app.ui.webview.setOnClickHandler
import app.ui.webview.showSnackbar
import app.ui.webview.visibilityOf
import app.util.StringUtils
import com.selsanex.core.datamodels.SearchResults
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import com.selsanex.ui.viewhelpers.NavigationFlow
import kotlinx.coroutines.launch
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.strings2.BibStringKey
import app.strings2.CommonStringKey
import app.strings2.ProfileStrings
import app.strings2.SearchStrings
import suggestions.SaveSearchClickHandler
import C7.ViewRunnable

/**
 * Handles the search screen's click and state callbacks; [caseIndex] selects which one runs.
 */
class SearchFragmentHandler(
    private val fragment: SearchFragment,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Every branch returns Unit, so callers get nothing back. The argument is not checked until a
     * branch casts it, and a value of another type makes that cast throw.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Marks the search input as active. LiveData.setValue must run on the main thread,
                // so this branch must be invoked from there.
                fragment.searchViewModel.filterStateLiveData.setValue(ActiveSearchInput(true))
                return Unit
            }
            1 -> {
                // The modal goes on the child fragment manager, so it belongs to this fragment
                // rather than to its parent.
                val modal = SearchFragment2()
                modal.show(fragment.childFragmentManager, null)
                return Unit
            }
            2 -> {
                // A non-null savedSearchId means the current search is already saved, so the
                // button offers deletion instead. Confirming runs index 17, which removes the
                // saved search and then dismisses the dialog.
                if (fragment.savedSearchId != null) {
                    ConnectivityHelper.showConfirmationDialog(
                        fragment.requireContext(),
                        fragment.searchViewModel.dialogMessage.value,
                        null,
                        SearchFragmentHandler(fragment, 17),
                        // CallbackDispatcher kind 0 (it names search-filter states no file defines):
                        // cancel closes the dialog.
                        { dialog: FontTarget -> dialog.dismiss() },
                    )
                } else {
                    // The inline dialog and the SaveSearchFragment path both receive this same
                    // callback for their save action.
                    val callback = SearchFragmentItemHandler(fragment)
                    if (ConnectivityHelper.shouldShowAsDialog(fragment.requireContext())) {
                        val viewModel = fragment.searchViewModel
                        val context = fragment.requireContext()
                        // With no request the query falls back to an empty string, so the name
                        // field starts blank rather than showing null.
                        val query = fragment.searchViewModel.request?.query ?: ""
                        val dialog = Dialog(context)
                        dialog.requestWindowFeature(1)
                        // The dialog is not cancelable, so back presses and outside taps do
                        // nothing. Only the close button or the save handler can end it.
                        dialog.setCancelable(false)
                        val saveSearchBinding = DialogSaveSearchBinding.inflate(LayoutInflater.from(context))
                        saveSearchBinding.viewModel = viewModel
                        dialog.setContentView(saveSearchBinding.root)
                        saveSearchBinding.queryEditText.setText(query)
                        saveSearchBinding.closeButton.setOnClickHandler { dialog.dismiss() } // LambdaAdapter kind 7
                        saveSearchBinding.saveSearchButton.setOnClickHandler(
                            SaveSearchClickHandler(dialog, callback, saveSearchBinding, 11),
                        )
                        // The window attributes are read and replaced only after show(). Width -1
                        // is MATCH_PARENT and height -2 is WRAP_CONTENT.
                        dialog.show()
                        // Stretch the dialog to the full screen width
                        val layoutParams = WindowManager.LayoutParams()
                        layoutParams.copyFrom(dialog.window?.attributes)
                        layoutParams.width = -1
                        layoutParams.height = -2
                        dialog.window?.attributes = layoutParams
                    } else {
                        // This query may be null. It is put into the bundle under "query" as it
                        // is.
                        val params = fragment.searchViewModel.request?.query
                        val modal = SaveSearchFragment().apply {
                            arguments = Bundle().apply {
                                putString("query", params)
                            }
                            this.callback = callback
                        }
                        // Unlike index 1, this modal is shown on the parent fragment manager.
                        modal.show(fragment.parentFragmentManager, null)
                    }
                }
                return Unit
            }
            3 -> {
                // Switching to EVENTS resets the page, clears suggestions and hides saved
                // searches, then flags that a search was requested.
                if (value == SearchMode.EVENTS) {
                    fragment.resetSearchResultsPage()
                    fragment.clearSearchSuggestions()
                    fragment.handleSearchClick()
                    fragment.hideSavedSearches()
                    fragment.searchRequested = true
                    // Only when emptyText exists does the input get marked active and the empty
                    // text get hidden and cleared.
                    fragment.binding?.emptyText?.let { textView ->
                        fragment.searchViewModel.filterStateLiveData.setValue(ActiveSearchInput(true))
                        textView.visibility = 8
                        textView.text = ""
                    }
                } else {
                    // In any other mode, searchRequested just records whether the navigation
                    // arguments carried a request.
                    fragment.searchRequested = fragment.navArgs.request != null
                    // When the screen was reached from any source other than OTHER or SEARCH, no
                    // saved searches are loaded.
                    if (fragment.navArgs.from != NavigatedFrom.OTHER && fragment.navArgs.from != NavigatedFrom.SEARCH) {
                        return Unit
                    }
                    // Saved searches load only when no request was passed in and the section is
                    // not BIB. The coroutine runs in viewModelScope, so it is cancelled along with
                    // the view model.
                    if (fragment.navArgs.request == null && fragment.searchViewModel.section != SearchSection.BIB) {
                        val viewModel = fragment.searchViewModel
                        viewModel.viewModelScope.launch { loadSavedSearch(viewModel) }
                    }
                }
                return Unit
            }
            4 -> {
                // The Pair carries the new id first and an error message second. A non-null id
                // counts as success, and that id must be a Long or the cast throws.
                val raw = value as Pair<*, *>
                val id = raw.first
                if (id != null) {
                    fragment.savedSearchId = id as Long
                    fragment.updateSaveSearchButton(true, true)
                    fragment.binding?.root?.showSnackbar(
                        fragment.searchViewModel.createSuccessMessage.value,
                        StatusLevel.SUCCESS,
                        true,
                        fragment.searchViewModel.createSuccessAction.value,
                        SnackbarActionHandler(7, fragment),
                    )
                    return Unit
                }
                // When the message is null, the failure snackbar shows an empty text.
                val msg = raw.second as String? ?: ""
                fragment.binding?.root?.showSnackbar(msg, StatusLevel.CRITICAL)
                return Unit
            }
            5 -> {
                // The second element must be a SavedSearchRequest. The whole Pair is handed to the
                // confirm action.
                val raw = value as Pair<*, *>
                val viewModel = fragment.searchViewModel
                val savedSearchRequest = raw.second as SavedSearchRequest
                val queryName = savedSearchRequest.name
                val title = viewModel.getStringForKey(SearchStrings.CONFIRM_EDIT_SAVED_SEARCH_TITLE.getKey())
                val resId = SearchStrings.CONFIRM_EDIT_SAVED_SEARCH_MESSAGE.getKey()
                // The saved search name is passed under the key "query" when the message resource
                // is formatted.
                val message = StringFormatter.formatStringResource(
                    viewModel,
                    resId,
                    hashMapOf("query" to queryName),
                )
                val confirmString = viewModel.getStringForKey(CommonStringKey.CONFIRM.getKey())
                val cancelString = viewModel.getStringForKey(ProfileStrings.CANCEL.getKey())
                val context = fragment.requireContext()
                val savedSearchName = savedSearchRequest.name
                // Bold the saved search name inside the confirmation message
                val start = message.indexOf(" $savedSearchName ")
                // For example, with message "Update search Fiction now?" and name "Fiction", start
                // is 13 (the space before the name) and end is 7 + 14 = 21. The span [13, 21)
                // therefore covers that space and the whole name.
                val end = savedSearchName.length + (start + 1)
                val range = Range(start, end)
                val confirmAction = EditableTextConfig(0, fragment, raw)
                // AccountStatusFunctions' default kind (a merged class naming types no file defines):
                // cancel closes the dialog.
                val cancelAction = { d: FontTarget -> d.dismiss() }
                val dialog = FontTarget(context)
                if (StringUtils.isNotBlank(title)) {
                    // A blank title is skipped, so the dialog then shows only the message.
                    dialog.setTitleText(title)
                }
                val spannableMessage = SpannableString(message)
                // Style 1 is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the bold
                // does not spread to text inserted at either edge.
                spannableMessage.setSpan(StyleSpan(1), range.lower, range.upper, 33)
                dialog.setMessageText(spannableMessage)
                dialog.setPositiveAction(confirmString, confirmAction, 1) // LambdaAdapter kinds 0 and 1 hand the dialog on
                dialog.setNegativeAction(cancelString, cancelAction)
                dialog.show()
                return Unit
            }
            6 -> {
                // Only true resets the save button to its unsaved state. False changes nothing.
                if (value as Boolean) {
                    fragment.updateSaveSearchButton(false, true)
                }
                return Unit
            }
            7 -> {
                // The argument must be a non-null String. It is shown as a critical snackbar.
                val failure = value as String
                fragment.binding?.root?.showSnackbar(failure, StatusLevel.CRITICAL)
                return Unit
            }
            8 -> {
                // A successful removal shows the success message and resets the save button. False
                // is ignored here, with no message shown.
                if (value as Boolean) {
                    fragment.binding?.root?.showSnackbar(
                        fragment.searchViewModel.removeSuccessMessage.value,
                        StatusLevel.SUCCESS,
                    )
                    fragment.updateSaveSearchButton(false, true)
                }
                return Unit
            }
            9 -> {
                // Suggestions that arrive once a search was submitted (the input no longer active)
                // are hidden, so the results show.
                if (fragment.searchViewModel.filterStateLiveData.value?.isActive == false) {
                    fragment.hideSearchSuggestions()
                    return Unit
                }
                // A null or empty list hides the suggestions panel instead of showing it empty.
                val raw = value as List<*>?
                if (!raw.isNullOrEmpty()) {
                    fragment.hideCategories()
                    // The whole item list is replaced, so the adapter redraws every row.
                    fragment.searchSuggestionsAdapter.items = raw
                    fragment.searchSuggestionsAdapter.notifyDataSetChanged()
                    fragment.binding?.searchBar?.searchView?.setIconified(false)
                    fragment.binding?.searchSuggestionsLayout?.root?.setVisibility(0)
                    fragment.hideSavedSearches()
                } else {
                    fragment.hideSearchSuggestions()
                }
                return Unit
            }
            10 -> {
                // Null results leave the current list and overlays untouched.
                val results = value as SearchResults?
                if (results != null) {
                    val bibs = results.bibs ?: emptyList()
                    val page = results.pagination?.page
                    val pagedBibs = fragment.searchViewModel.pagedBibs.value
                    // On page 1 the view model's pagedBibs are passed along with the new bibs. On
                    // any other page, or when pagination is missing, an empty list is passed
                    // instead.
                    val previousBibs = if (page == 1) pagedBibs else null
                    fragment.searchAdapter.buildItems(bibs, previousBibs ?: emptyList<Any>(), fragment.searchViewModel.pagingState.value)
                    // The pagination bar is visible only when bibs is non-empty. For example,
                    // three bibs give false xor true, which is true. No bibs give true xor true,
                    // which is false.
                    fragment.binding?.searchResultsLayout?.paginationLayout?.root?.setVisibility(visibilityOf(bibs.isEmpty() xor true))
                    if (fragment.searchPending) {
                        // The runnable is posted, so it runs on a later pass of the main thread,
                        // after the new items are bound.
                        fragment.binding?.searchResultsLayout?.searchResultsContainer?.let { loadMoreView ->
                            loadMoreView.post(ViewRunnable(24, loadMoreView, fragment))
                        }
                    }
                    fragment.binding?.searchResultsLayout?.resultsSummary?.runDelayed(50L)
                    // Closes the search performance trace with FINISH, then hides suggestions,
                    // saved searches and categories so the results stay visible.
                    fragment.searchViewModel.logSearchStart(PerformanceEvent.FINISH)
                    fragment.hideSearchSuggestions()
                    fragment.hideSavedSearches()
                    fragment.hideCategories()
                }
                return Unit
            }
            11 -> {
                // The Int argument is passed straight into the refine chip. The brand colour is
                // null when branding or its primary colour is missing.
                fragment.binding?.searchResultsLayout?.refineButton?.let { button ->
                    ViewUtilsKt2.bindFilterChip(
                        button,
                        value as Int,
                        CommonStringKey.REFINE_SEARCH_TITLE.getKey(),
                        SearchStrings.SEARCH_FILTER_BUTTON_LABEL.getKey(),
                        fragment.searchViewModel,
                        fragment.searchViewModel.branding.value?.primaryBrandColor?.let { ColorParser.parseColor(it) },
                        DispatchFunction(26, fragment),
                    )
                }
                return Unit
            }
            12 -> {
                // The argument must be a SearchInputState. Only the two subtypes matched below
                // change any views.
                when (val state = value as SearchInputState) {
                    is ActiveSearchInput -> {
                        fragment.binding?.searchBar?.root?.setVisibility(0)
                        fragment.binding?.emptyText?.visibility = 8
                        // When expanded, the search view is shown and the inactive layout hidden.
                        // When collapsed, the reverse happens.
                        val expanded = state.isActive
                        fragment.binding?.searchBar?.searchView?.let { searchView ->
                            searchView.setVisibility(if (expanded) 0 else 8)
                            // The search field is opened only when categories are not being shown.
                            if (!fragment.shouldShowCategories() && expanded) {
                                searchView.setIconified(false)
                            }
                        }
                        fragment.binding?.searchBar?.inactiveSearchLayout?.setVisibility(if (!expanded) 0 else 8)
                        // The switch button, divider and border are toggled only when the filter
                        // bubble exists, and otherwise they keep their current visibility.
                        if (fragment.searchViewModel.hasFilterBubble.value) {
                            fragment.binding?.searchBar?.switchButton?.setVisibility(if (expanded) 0 else 8)
                            fragment.binding?.searchBar?.divider?.setVisibility(if (expanded) 0 else 8)
                            fragment.binding?.searchBar?.searchBarBorder?.setVisibility(if (expanded) 0 else 8)
                        }
                    }
                    is DashboardManagerImpl -> {
                        // This state hides the whole search bar and shows the empty text.
                        fragment.binding?.searchBar?.root?.setVisibility(8)
                        fragment.binding?.emptyText?.visibility = 0
                    }
                }
                return Unit
            }
            13 -> {
                // A null query returns early. Passing false to setQuery fills the field without
                // submitting it.
                val query = value as String? ?: return Unit
                fragment.binding?.searchBar?.searchView?.setQuery(query, false)
                return Unit
            }
            14 -> {
                if (value as Boolean) {
                    // The announcement goes through accessibility services only when the flag is
                    // true.
                    fragment.binding?.root?.announceForAccessibility(fragment.searchViewModel.getStringForKey(SearchStrings.SEARCH_SUGGESTIONS_LOADED.getKey()))
                }
                return Unit
            }
            15 -> {
                val savedSearches = value as List<*>
                // The saved-search section shows only when all four conditions hold: the list is
                // non-empty, the mode is SEARCH, the section is not BIB and categories are hidden.
                fragment.binding?.savedSearchesLayout?.root?.setVisibility(
                    if (savedSearches.isNotEmpty() &&
                        fragment.searchViewModel.searchModeLiveData.value == SearchMode.SEARCH &&
                        fragment.searchViewModel.section != SearchSection.BIB &&
                        !fragment.shouldShowCategories()
                    ) 0 else 8,
                )
                if (savedSearches.isNotEmpty()) {
                    // The adapter receives at most the first four saved searches.
                    fragment.savedSearchAdapter.buildSavedSearchItems(savedSearches.take(4), fragment.searchViewModel)
                } else {
                    // When there are no saved searches, the search view is opened and its
                    // AppCompat text field focused instead.
                    fragment.binding?.searchBar?.searchView?.apply {
                        setIconified(false)
                        findViewById<EditText>(R.id.search_src_text)?.requestFocus()
                        val edit = findViewById<EditText>(R.id.search_src_text)
                        if (edit != null) {
                            val imm = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
                            // Flag 1 is InputMethodManager.SHOW_IMPLICIT. The keyboard is
                            // requested only when the inner EditText is found.
                            imm.showSoftInput(edit, 1)
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val hint = value as String?
                fragment.binding?.searchBar?.searchView?.setQueryHint(hint)
                return Unit
            }
            17 -> {
                // The argument is the confirmation dialog from index 2.
                val modal = value as FontTarget
                val id = fragment.savedSearchId
                if (id != null) {
                    val viewModel = fragment.searchViewModel
                    viewModel.viewModelScope.launch { removeSavedSearch(viewModel, id) }
                }
                // The dialog is dismissed whether or not there was an id to remove.
                modal.dismiss()
                return Unit
            }
            18 -> {
                val item = value as String
                // The String argument is the bib id. It goes into the navigation arguments under
                // "bibId".
                fragment.searchRequested = true
                fragment.searchViewModel.setSearchMode(SearchSection.AVAILABILITY_BY_LOCATION)
                val flow = NavigationFlow.BIB_AVAILABILITY
                val screen = BibStringKey.BIB_AVAILABILITY_DETAILS.getKey()
                val params = hashMapOf("bibId" to item)
                val navArguments = Arguments(params)
                navArguments.hashMap = params
                // Before navigating, the search mode is switched to availability by location, with
                // the search presenter and the BIB_AVAILABILITY flow.
                fragment.findNavController().navigate(ToBibPage(screen, flow, Presenter.SEARCH, navArguments))
                return Unit
            }
            19 -> {
                // Indexes 19, 20 and 21 only choose the pagination action. The fragment's paginate
                // does the paging.
                fragment.paginate(PaginationAction.FIRST_PAGE)
                return Unit
            }
            20 -> {
                fragment.paginate(PaginationAction.BACK)
                return Unit
            }
            21 -> {
                fragment.paginate(PaginationAction.FORWARD)
                return Unit
            }
            else -> {
                // Reached by any index outside 0 to 21. It starts the barcode render trace before
                // switching mode and navigating to the scanner with no transition.
                val viewModel = fragment.searchViewModel
                viewModel.performanceManager.trace(
                    TraceCategory.SEARCH_BARCODE,
                    TraceName.SEARCH_BARCODE_RENDER,
                    PerformanceEvent.START,
                    BridgeDirection.NATIVE,
                )
                fragment.searchViewModel.setSearchMode(SearchSection.BARCODE_SCANNER)
                val action = ToBarcodeScannerAction(Presenter.SEARCH, NavigationTransition.NONE)
                fragment.findNavController().navigate(action)
                return Unit
            }
        }
    }
}
