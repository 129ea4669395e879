/*
 * Builds the navigation to the search tab as NavDirections. actionId names the destination, and
 * each read of arguments builds a fresh Bundle under the four keys the destination reads, so those
 * names must stay in step with it. A null request or title is stored as a null entry rather than
 * left out.
 */
package home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsanex.R
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom

/** A dashboard section's "view all": the search tab with the section's request and title, the arguments `SearchFragmentArgs` reads. */
data class HomeSearchTarget(val request: SearchRequest?, val presenter: Presenter, val from: NavigatedFrom, val title: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.navigation_searchfragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("request", request)
            putString("title", title)
            putSerializable("presenter", presenter)
            putSerializable("from", from)
        }
}
