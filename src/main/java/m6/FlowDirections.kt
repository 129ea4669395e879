package m6

import androidx.navigation.NavDirections
import app.deeplink.DeepLink
import app.deeplink.LocationLink
import app.deeplink.SearchLink
import app.navigation.ToLocationDetailsDirections
import app.navigation.ToSearchViewDirections
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom

/** Directions to the app's own screen for a link in a web page. */
object FlowDirections {
    /** The search screen with a search link's request; the branch page with a branch link's id. */
    @JvmStatic
    fun create(presenter: Presenter, link: DeepLink): NavDirections = when (link) {
        is SearchLink -> ToSearchViewDirections(link.request, presenter, NavigatedFrom.OTHER)
        is LocationLink -> ToLocationDetailsDirections(presenter, link.locationId)
        else -> throw IllegalArgumentException("No screen for $link")
    }
}
