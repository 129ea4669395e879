/*
 * Carries an item's availability status and copy counts and makes them Parcelable. writeToParcel
 * and the Parcel constructor must use the same field order: three strings, then for each nullable
 * field an int flag (0 for null, 1 for present), followed by the value only when present. CREATOR
 * rebuilds instances from that layout.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class Availability(
    val localisedStatus: String?,
    val status: String?,
    val statusType: String?,
    val bibType: BibType?,
    val heldCopies: Int?,
    val availableCopies: Int?,
    val totalCopies: Int?
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. For example, a null heldCopies is
     * a single 0, so the next int read is the flag for availableCopies.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else BibType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localisedStatus)
        parcel.writeString(status)
        parcel.writeString(statusType)

        if (bibType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the enum by name, which BibType.valueOf reads back.
            parcel.writeString(bibType.name)
        }

        if (heldCopies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(heldCopies)
        }

        if (availableCopies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableCopies)
        }

        if (totalCopies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCopies)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Availability> {
        override fun createFromParcel(parcel: Parcel) = Availability(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Availability>(size)
    }
}
