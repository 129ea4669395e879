package app.shelves.ui

import n6.ShelfItem

/** The heading row of a section of the My Shelves list. */
data class SectionHeader(val title: String) : ShelfItem()
