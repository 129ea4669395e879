/*
 * Holds one image URL that can be passed through an Android Parcel as a single string.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class BwCardImage(
    val url: String
) : Parcelable {
    /**
     * Reads back the one string that writeToParcel wrote; the !! throws if that slot holds null,
     * which writeToParcel never writes because url is non-null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<BwCardImage> {
        override fun createFromParcel(source: Parcel): BwCardImage {
            return BwCardImage(source)
        }

        override fun newArray(size: Int): Array<BwCardImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
