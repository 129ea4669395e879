/*
 * Parcelable facility type with label, id, nullable hidden flag and default URL, written to and
 * read from a parcel in declaration order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class FacilityTypeData(
    val label: String?,
    val id: String?,
    val isHidden: Boolean?,
    val defaultUrl: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(label)
        dest.writeString(id)
        // The nullable Boolean gets a presence int first: 0 means null, and 1 is followed by the
        // value as 1 or 0, so true writes 1 then 1.
        if (isHidden == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHidden) 1 else 0)
        }
        dest.writeString(defaultUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FacilityTypeData> {
        override fun createFromParcel(parcel: Parcel?): FacilityTypeData {
            // The second int for isHidden is read only when the marker is nonzero, matching the
            // writer.
            return FacilityTypeData(
                parcel!!.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FacilityTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
