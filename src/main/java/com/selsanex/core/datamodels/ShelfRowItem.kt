/*
 * Pairs a shelf entry with its bib for one dashboard row; userRating and comment can be changed
 * after the row is built.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A shelved title as a dashboard row: the shelf entry, its bib, and the patron's rating and comment. */
@Parcelize
data class ShelfRowItem(
    val shelfItem: ShelfItem? = null,
    val bibData: BibsData? = null,
    var userRating: Float? = null,
    var comment: String? = null
) : Parcelable {
    /**
     * The row's id is its shelf entry's id, and it is null when there is no entry.
     */
    val id: Long? get() = shelfItem?.id
}
