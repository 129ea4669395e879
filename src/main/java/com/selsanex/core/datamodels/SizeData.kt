/*
 * One pair of a size key and an image URL, parcelled as two strings.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

/**
 * One size of a library image; key is an ImageSize key.
 */
data class SizeData(
    val key: String?,
    val url: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads key and then url by position, so this order must match; either
        // one may be null.
        dest.writeString(key)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SizeData> {
        override fun createFromParcel(parcel: Parcel): SizeData = SizeData(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SizeData?> = arrayOfNulls(size)
    }
}
