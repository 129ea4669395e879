/*
 * Parcelable filter option with applied flag, count, group ids, label and value; the nullable
 * applied and count fields are each written with a leading presence marker so null survives the
 * round trip.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class FieldFilter(
    val applied: Boolean?,
    val count: Int?,
    val groupIds: List<String>?,
    val label: String?,
    val value: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker 0 means null, and marker 1 is followed by the value, so applied = false writes 1
        // then 0.
        if (applied == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest.writeInt(if (applied) 1 else 0)
        }
        // Count uses the same scheme: count = 5 writes 1 then 5, while null writes only 0.
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        dest.writeStringList(groupIds)
        dest.writeString(label)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FieldFilter> {
        override fun createFromParcel(parcel: Parcel?): FieldFilter {
            // Reads fields in the writer's order, and createStringArrayList restores the groupIds
            // list written by writeStringList.
            return FieldFilter(
                if (parcel!!.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FieldFilter?> {
            return arrayOfNulls(size)
        }
    }
}
