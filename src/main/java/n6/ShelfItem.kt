package n6

/** A row of the My Shelves list. */
abstract class ShelfItem
