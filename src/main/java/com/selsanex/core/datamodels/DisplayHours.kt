/*
 * One day's opening hours, sent as a Parcelable. specialHours and date are vars, so they can be
 * filled in after the object is built.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

/**
 * One weekday's hours ("Monday"); date is set when the week is laid out.
 */
data class DisplayHours(
    val day: String?,
    val isToday: Boolean?,
    val hours: List<HourData>?,
    var specialHours: SpecialHoursData?,
    var date: String? = null
) : Parcelable {
    /**
     * Fields go out in constructor order, and createFromParcel reads them in that same order.
     * writeValue keeps a null isToday as null rather than false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeValue(isToday)
        dest.writeTypedList(hours)
        dest.writeParcelable(specialHours, flags)
        dest.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DisplayHours> {
        /**
         * A null hours list written with writeTypedList comes back from createTypedArrayList as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): DisplayHours = DisplayHours(
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.createTypedArrayList(HourData.CREATOR),
            parcel.readParcelable(SpecialHoursData::class.java.classLoader),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DisplayHours?> = arrayOfNulls(size)
    }
}
