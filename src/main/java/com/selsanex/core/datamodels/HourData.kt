/*
 * Holds optional close and open time strings and implements Parcelable so they can be written to a
 * Parcel and rebuilt through CREATOR.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class HourData(
    val closeTime: String?,
    val openTime: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * closeTime goes first because createFromParcel passes its reads positionally into a
     * constructor whose first parameter is closeTime.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(closeTime)
        dest.writeString(openTime)
    }

    class Creator : Parcelable.Creator<HourData> {

        override fun createFromParcel(parcel: Parcel): HourData {
            return HourData(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<HourData>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HourData> = Creator()
    }
}
