package app.navigation

import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** A page to open: the flow [link] with its [arguments], under the title [titleKey] names, presented by [presenter]. */
data class NavigationItem(
    val titleKey: String,
    val link: NavigationFlow,
    val presenter: Presenter,
    val arguments: Arguments? = null
)
