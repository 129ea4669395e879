/*
 * Holds a nullable average rating, count and star value and makes them Parcelable so Android can
 * pass them between components. Every field is written as an int presence marker, 1 or 0, followed
 * by its value only when present.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class Rating(val averageRating: Int?, val totalCount: Int?, var stars: Float?) : Parcelable {

    /**
     * Must read in writeToParcel's order; a 0 marker yields null and consumes no value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
    )

    /**
     * Example: (null, 7, 3.5f) writes 0, then 1, 7, then 1, 3.5f.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        averageRating?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        totalCount?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        stars?.apply {
            parcel.writeInt(1)
            parcel.writeFloat(this)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            return Rating(parcel)
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}
