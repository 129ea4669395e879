/*
 * Carries an optional label and url, and implements Parcelable so an instance can be written to an
 * Android Parcel and rebuilt through CREATOR.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class HighlightData(
    val label: String?,
    val url: String?) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes label then url, and createFromParcel reads them back in the same order, so both must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<HighlightData> {
        override fun createFromParcel(parcel: Parcel): HighlightData {
            return HighlightData(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<HighlightData>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HighlightData> = Creator()
    }
}
