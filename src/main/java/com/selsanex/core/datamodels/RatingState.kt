/*
 * Enum of rating states that parcels itself by constant name, so CREATOR reads the name back and
 * resolves it with valueOf.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

enum class RatingState : Parcelable {
    POSTED,
    DELETED,
    UPDATED,
    NONE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingState> {
        override fun createFromParcel(parcel: Parcel): RatingState {
            // Throws if the string is null or no longer names a constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RatingState?> {
            return arrayOfNulls(size)
        }
    }
}
