/*
 * Handles focus changes on a search view: mode 0 shows the soft keyboard, and any other mode hides
 * categories and, in search mode, loads and shows saved searches.
 */
package app.search

import android.content.Context
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.util.showKeyboard
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import kotlinx.coroutines.launch

// The same listener class serves two views; mode picks the behaviour.
class SearchFocusListener(
    val fragment: SearchFragment, val mode: Int
) : OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // Without a query in the navigation arguments, the keyboard path depends on
                // whether categories are shown; the fallback requests input with SHOW_IMPLICIT.
                if (hasFocus && fragment.navArgs.request?.query == null) {
                    if (fragment.shouldShowCategories())
                        showKeyboard(fragment.requireActivity(), v.findFocus())
                    else (fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(v.findFocus(), InputMethodManager.SHOW_IMPLICIT)
                } else if (hasFocus)
                    // With a query present, focus always goes through the helper.
                    showKeyboard(fragment.requireActivity(), v.findFocus())
            }

            else -> {
                // Losing focus does nothing in this mode.
                if (hasFocus) {
                    fragment.hideCategories()
                    with(fragment.searchViewModel) {
                        if (searchModeLiveData.value == SearchMode.SEARCH) {
                            // Inside launch, this is the coroutine scope, so this@with passes the
                            // view model.
                            viewModelScope.launch { loadSavedSearch(this@with) }
                            // The safe calls skip this when the binding is null.
                            fragment.binding?.savedSearchesLayout?.root?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
