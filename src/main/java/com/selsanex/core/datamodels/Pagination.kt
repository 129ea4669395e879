/*
 * Holds where a page sits in a paged list and parcels its four ints in field order. The extensions
 * work out whether more pages follow and which items the page shows; e.g. page 3 with limit 10 and
 * count 25 shows items 21 to 25.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

/** A page of a paged list: [page] of [pages], [count] items in all, [limit] a page. */
data class Pagination(val count: Int, val page: Int, val limit: Int, val pages: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Pagination> {
        /**
         * Reads in the order writeToParcel writes: count, page, limit, pages.
         */
        override fun createFromParcel(parcel: Parcel): Pagination =
            Pagination(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Pagination?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the ints back by position, so this order must not change.
        dest.writeInt(count)
        dest.writeInt(page)
        dest.writeInt(limit)
        dest.writeInt(pages)
    }
}

/** True while a page follows this one. */
fun Pagination.hasMore(): Boolean = page < pages

/** The positions of this page's first and last items among all [Pagination.count] (1-based). */
fun Pagination.getPageRange(): Pair<Int, Int> =
    Pair(minOf((page - 1) * limit + 1, count), minOf(page * limit, count))
