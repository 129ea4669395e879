package m6

import androidx.navigation.NavDirections
import app.deeplink.DeepLink
import app.deeplink.SearchLink
import app.navigation.ToSearchViewDirections
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom

/** Directions to the app's own screen for a link in a web page. */
object FlowDirections {
    /** The search screen with a search link's request. */
    @JvmStatic
    fun create(presenter: Presenter, link: DeepLink): NavDirections = when (link) {
        is SearchLink -> ToSearchViewDirections(link.request, presenter, NavigatedFrom.OTHER)
        else -> throw IllegalArgumentException("No screen for $link")
    }
}
