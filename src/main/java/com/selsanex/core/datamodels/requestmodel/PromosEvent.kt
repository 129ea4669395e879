/*
 * Holds a promo event's identifier, date, month, day, start time and end time, all as nullable
 * strings, and flattens them into a Parcel as six strings.
 */
package com.selsanex.core.datamodels.requestmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PromosEvent(
    val eventId: String? = null,
    val date: String?,
    val month: String?,
    val day: String?,
    val startTime: String?,
    val endTime: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeString(date)
        dest.writeString(month)
        dest.writeString(day)
        dest.writeString(startTime)
        dest.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromosEvent> {
        override fun createFromParcel(parcel: Parcel): PromosEvent {
            // The fields are read in the order writeToParcel wrote them, and Kotlin evaluates
            // these arguments in order. Because every field is a string, swapping two reads would
            // swap the values with no error.
            return PromosEvent(
                eventId = parcel.readString(),
                date = parcel.readString(),
                month = parcel.readString(),
                day = parcel.readString(),
                startTime = parcel.readString(),
                endTime = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromosEvent?> {
            return arrayOfNulls(size)
        }
    }
}
