package app.shelves.ui

import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.ShelfType
import n6.ShelfItem

/** The carousel row of the titles on a shelf; [analyticsName] names the carousel (the shelf it shows, the for-later one unless named). */
data class SectionBooks(val books: List<BibsData>, val analyticsName: String = ShelfType.FOR_LATER.identifier) : ShelfItem()
