/*
 * When run, scrolls the search result list back to position 0; the view is only held, and a
 * cleared binding makes the run do nothing.
 */
package C7

import android.view.View
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment

/** [kind] 24: once the results container is laid out again, the result list goes back to its top. */
class ViewRunnable(val kind: Int, val view: View, val fragment: SearchFragment) : Runnable {
    override fun run() {
        fragment.binding?.searchResultsLayout?.searchResults?.scrollToPosition(0)
    }
}
