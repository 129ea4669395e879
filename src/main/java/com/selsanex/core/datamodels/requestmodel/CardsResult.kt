/*
 * Pairs an ordered list of long ids with a request id and writes both into an Android Parcel as a
 * count, then that many longs, then the string.
 */
package com.selsanex.core.datamodels.requestmodel

import android.os.Parcel
import android.os.Parcelable

data class CardsResult(val results: List<Long>, val requestId: String) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A null request id in the parcel
     * makes the !! throw, and a count of zero reads no longs.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Long>().apply {
            val results = parcel.readInt()
            repeat(results) {
                add(parcel.readLong())
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(results.size)
            for(result in results){
                writeLong(result)
            }
            writeString(requestId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardsResult> {
        override fun createFromParcel(parcel: Parcel): CardsResult {
            return CardsResult(parcel)
        }

        override fun newArray(size: Int): Array<CardsResult?> {
            return arrayOfNulls(size)
        }
    }

}
