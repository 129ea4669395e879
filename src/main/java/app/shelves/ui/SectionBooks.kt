package app.shelves.ui

import com.selsanex.core.datamodels.BibsData
import n6.ShelfItem

/** The carousel row of the titles on a shelf; [analyticsName] names the carousel (the shelf it shows). */
data class SectionBooks(val books: List<BibsData>, val analyticsName: String) : ShelfItem()
