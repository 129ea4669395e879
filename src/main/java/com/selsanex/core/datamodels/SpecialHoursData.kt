/*
 * A special-hours entry that LocationEntities attaches to branches by its id, parcelled as six
 * strings in declaration order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

/**
 * Opening times that replace the regular hours between two dates (yyyy-MM-dd, both inclusive).
 */
data class SpecialHoursData(
    val id: String?,
    val startDate: String?,
    val endDate: String?,
    val openTime: String?,
    val closeTime: String?,
    val name: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads these six strings back by position, so the write order and the
        // constructor's parameter order must stay the same.
        dest.writeString(id)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(openTime)
        dest.writeString(closeTime)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpecialHoursData> {
        /**
         * The sixth string is name, which is written even when it is null, so it always has a slot
         * to read.
         */
        override fun createFromParcel(parcel: Parcel): SpecialHoursData = SpecialHoursData(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<SpecialHoursData?> = arrayOfNulls(size)
    }
}
