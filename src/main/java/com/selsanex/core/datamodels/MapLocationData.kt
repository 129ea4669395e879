/*
 * A parcelable wrapper around a map centre point, written and read back as one nested parcelable.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class MapLocationData(val centrePoint: CentrePointData?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null centre point is written as null and read back as null, using CentrePointData's
        // class loader.
        dest.writeParcelable(centrePoint, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapLocationData> {
        override fun createFromParcel(parcel: Parcel): MapLocationData =
            MapLocationData(parcel.readParcelable(CentrePointData::class.java.classLoader))

        override fun newArray(size: Int): Array<MapLocationData?> = arrayOfNulls(size)
    }
}
