/*
 * Carries an optional latitude/longitude pair that can be passed through an Android Parcel.
 * writeToParcel and Creator must write and read the fields in the same order, lat then lng.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class CentrePointData(
    val lat: Double?,
    val lng: Double?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each coordinate is written as a 0/1 presence flag, followed by the double only when the
        // flag is 1, so a null value survives the round trip.
        if (this.lat == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(this.lat)
        }

        if (this.lng == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(this.lng)
        }
    }

    class Creator : Parcelable.Creator<CentrePointData> {
        override fun createFromParcel(source: Parcel): CentrePointData {
            return CentrePointData(
                lat = if (source.readInt() == 0) null else source.readDouble(),
                lng = if (source.readInt() == 0) null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CentrePointData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CentrePointData> = Creator()
    }
}
