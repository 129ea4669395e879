package app.shelves.ui

import app.navigation.NavigationItem
import n6.ShelfItem

/** A shelf of the My Shelves list with its count of titles; [action] opens it. */
data class ShelfRow(val title: String, val target: NavigationTarget, val count: String, val action: ActionRunner) : ShelfItem()

/** How a shelf row is drawn: [client] is the picture beside it, [style] its card. */
data class NavigationTarget(val client: ClientFactory, val style: CardStyle)

/** The picture beside a shelf row: none. */
enum class ClientFactory { NONE }

/** The card a shelf row is drawn on. */
enum class CardStyle { REGULAR }

/** The click of a shelf row: opens [item]. */
class ActionRunner(val item: NavigationItem)
