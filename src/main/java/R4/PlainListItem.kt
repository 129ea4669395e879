package R4

import n6.ShelfItem

/** A row of the My Shelves list that carries no data (DelegateAdapter's placeholder row). */
object PlainListItem : ShelfItem()
