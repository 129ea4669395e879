/*
 * Makes the search result list INVISIBLE while the observed flag is true, so it keeps its space,
 * and VISIBLE when it is false; a cleared binding makes the change a no-op.
 */
package C3

import android.view.View
import androidx.lifecycle.Observer
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/** [kind] 10: while a search loads, the search screen's result list is hidden. */
class FragmentObserver(val kind: Int, val fragment: SearchFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding?.searchResultsLayout?.searchResults?.visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
}
