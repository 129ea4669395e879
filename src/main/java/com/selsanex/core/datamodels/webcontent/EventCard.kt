/*
 * Describes an event reference with a type, ids, a date and optional start and end times, written
 * to and read from a Parcel as six strings in a fixed order.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class EventCard(
    val type: String,
    val eventId: String,
    val seriesId: String,
    val date: String,
    val startTime: String?,
    val endTime: String?
) : Parcelable {
    /**
     * The first four reads use !!, so a null string in any of those slots throws; startTime and
     * endTime may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order must stay identical to the constructor's reads above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(eventId)
        parcel.writeString(seriesId)
        parcel.writeString(date)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventCard> {
        override fun createFromParcel(parcel: Parcel): EventCard {
            return EventCard(parcel)
        }

        override fun newArray(size: Int): Array<EventCard?> {
            return arrayOfNulls(size)
        }
    }

}
