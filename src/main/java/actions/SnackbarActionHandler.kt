/*
 * Switches the search screen into saved-search mode, then navigates by a fixed action id through
 * the fragment's nav controller.
 */
package actions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.search.SearchSection
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/** [kind] 7: the "view all" action of the search screen's saved-search snackbar opens the saved searches. */
class SnackbarActionHandler(val kind: Int, val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        // Set before navigating, so the mode is already in place when the saved searches open.
        fragment.searchViewModel.setSearchMode(SearchSection.SAVED_SEARCHES)
        fragment.findNavController().navigate(ActionOnlyNavDirections(2131362790))
    }
}
