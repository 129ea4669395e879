package routing

import androidx.navigation.NavDirections
import app.deeplink.DeepLink
import com.selsanex.helpers.Presenter
import m6.FlowDirections

/** Directions to the app's own screen for a link of a web page. */
object RouteDirections {
    /** The screen [route] names. */
    @JvmStatic
    fun forRoute(presenter: Presenter, route: DeepLink): NavDirections = FlowDirections.create(presenter, route)
}
