package app.rows

import n6.ShelfItem

/** A divider line between two rows of the My Shelves list. */
object Divider : ShelfItem()
