package n6

import androidx.navigation.NavDirections
import app.borrowing.ToWebFragment
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** Directions to a web page screen for an address. */
object BundleBuilder {
    /** The web page screen showing [url] (the web-content flow, its title from the page). */
    @JvmStatic
    fun build(url: String, presenter: Presenter): NavDirections =
        ToWebFragment(NavigationFlow.WEB_CONTENT, "", presenter, Arguments(hashMapOf("url" to url)))
}
