/*
 * Acts on the scanner's fragment result only when its bundle says isDismissed; a missing flag
 * reads as false, so such a result changes nothing at all.
 */
package D4

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.search.SearchSection
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/**
 * [kind] 6: the barcode scanner closed ("isDismissed"), so the search screen leaves scanner mode;
 * a barcode it read (left under "barcode" in the screen's back stack entry) is searched for.
 */
class ResultCallback(val kind: Int, val fragment: SearchFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.searchViewModel.setSearchMode(SearchSection.NONE)
            // Taken out, so coming back to the screen does not search for it again.
            val barcode = fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("barcode")
            // When no barcode was saved, or there is no current back stack entry, the screen
            // leaves scanner mode without starting a search.
            if (barcode != null) {
                fragment.submitSearch(barcode, null, null, null)
            }
        }
    }
}
