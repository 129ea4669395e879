/*
 * Carries a branch contact's type, id, label and value across Android components as a Parcel, each
 * written as a nullable string.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class BranchContactData(
    val contactType: String?,
    val id: String?,
    val label: String?,
    val value: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeString(contactType)
       dest.writeString(id)
       dest.writeString(label)
       dest.writeString(value)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BranchContactData> {
            // Reads the four strings in the exact order writeToParcel wrote them; changing the
            // order on either side would shift values into the wrong fields.
            override fun createFromParcel(parcel: Parcel): BranchContactData =
                BranchContactData(
                    contactType = parcel.readString(),
                    id = parcel.readString(),
                    label = parcel.readString(),
                    value = parcel.readString(),
                )

            override fun newArray(size: Int): Array<BranchContactData?> = arrayOfNulls(size)
        }

    }

}
