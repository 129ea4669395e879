/*
 * A postal address that can cross process and bundle boundaries as a Parcelable, and formats
 * itself at two lengths for display.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

/**
 * Every part is nullable. Both formatters skip null parts but keep empty strings, so street "1
 * Main St" with city "" gives "1 Main St, ".
 */
data class Address(
    val street: String?,
    val city: String?,
    val region: String?,
    val postalCode: String?
) : Parcelable {
    /**
     * Street and city, e.g. "1 Main St, Springfield"; absent parts are left out.
     */
    fun shortLocationAddress(): String = listOfNotNull(street, city).joinToString(", ")

    /** Every part there is, e.g. "1 Main St, Springfield, IL, 62701"; null when none is. */
    fun fullLocationAddress(): String? =
        listOfNotNull(street, city, region, postalCode).takeIf { it.isNotEmpty() }?.joinToString(", ")

    /**
     * The four strings are written in this order, and createFromParcel reads them back in the same
     * order. Adding a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(street)
        dest.writeString(city)
        dest.writeString(region)
        dest.writeString(postalCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address =
            Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
