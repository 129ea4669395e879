/*
 * Holds an optional list of SizeData variants and a fallback url, and picks a url for a requested
 * ImageSize. It writes itself to a Parcel as a presence flag, a count, each SizeData, and then the
 * url.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class Images(
    val sizes: List<SizeData>?,
    val url: String?) : Parcelable {

    /**
     * Example: for MEDIUM with no entry keyed medium, the result is url, which may itself be null.
     */
    fun getURL(type: ImageSize): String? {
        // firstOrNull gives null when sizes has no entry for this key, so the url
        // fallback covers both a missing entry and a null sizes list.
        val sizeToCheck = sizes?.firstOrNull { it.key == type.key}
        return sizeToCheck?.url ?: url
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a null list, which stays distinct from an empty list written as 1
        // followed by count 0.
        if (sizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sizes.size)
            sizes.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<Images> {

        override fun createFromParcel(parcel: Parcel): Images {
            return Images(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<SizeData>().apply {
                        // Reads exactly the written count, so for count 0 the range 1..0 is empty
                        // and no SizeData is read.
                        for (x in 1..parcel.readInt()) {
                            add(SizeData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Images>(size)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Images> = Creator()
    }
}
