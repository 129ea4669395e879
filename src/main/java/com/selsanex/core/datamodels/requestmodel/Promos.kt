/*
 * Pairs a card id with a recommendation type and writes both into an Android Parcel as a long
 * followed by a string.
 */
package com.selsanex.core.datamodels.requestmodel

import android.os.Parcel
import android.os.Parcelable

data class Promos(
    val cardId: Long,
    val recommendationType: String
): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and a null string in the parcel
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        parcel.writeString(recommendationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promos> {
        override fun createFromParcel(parcel: Parcel): Promos {
            return Promos(parcel)
        }

        override fun newArray(size: Int): Array<Promos?> {
            return arrayOfNulls(size)
        }
    }
}
