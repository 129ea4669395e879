/*
 * Parcelable facility record of type id, URL and label, written to and read back from a parcel as
 * three nullable strings in a fixed order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class FacilityData(
    val typeId: String?,
    val url: String?,
    var label: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typeId)
        dest.writeString(url)
        dest.writeString(label)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FacilityData> {
        override fun createFromParcel(parcel: Parcel): FacilityData {
            // Reads in the same order writeToParcel wrote them, typeId, url, then label; changing
            // either order would put values in the wrong fields.
            return FacilityData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FacilityData?> {
            return arrayOfNulls(size)
        }
    }
}
