/*
 * Carries a branch's code, name and mutable address as a Parcel of three nullable strings.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class BranchData(
    val code: String?,
    val name: String?,
    var address: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BranchData> {
            // The read order must match writeToParcel (code, name, then address), or values land
            // in the wrong properties.
            override fun createFromParcel(parcel: Parcel): BranchData = BranchData(
                code = parcel.readString(),
                name = parcel.readString(),
                address = parcel.readString(),
            )
            override fun newArray(size: Int): Array<BranchData?> = arrayOfNulls(size)
        }

    }

}
