/*
 * Holds one availability format entry and makes it Parcelable by hand. writeToParcel writes the
 * fields in declaration order, and the nested Creator reads them back in that same order, so both
 * must change together. The optional bibType is sent as an int flag followed by its name, while
 * bibFormatIcon is always sent by name and restored with valueOf.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import app.strings2.MediaCategory

data class BibAvailabilityFormat constructor(
    val id: String?,
    val briefInfoId: String?,
    val metadataId: String?,
    val bibType: BibType?,
    val bibFormatIcon: MediaCategory,
    val metadata: String?,
    val status: String?,
    val statusType: String?,
    val itemContentDescription: String?,
    val actionContentDescription: String?,
    val callNumber: String?
) : Parcelable {

    /**
     * writeString accepts null, so the nullable text fields need no presence flag of their own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(briefInfoId)
        dest.writeString(metadataId)
        // A presence flag precedes the optional bib type name
        bibType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: kotlin.run {
            dest.writeInt(0)
        }

        // bibFormatIcon is non-null and is sent by name, so the reader's valueOf needs the same
        // constant names on both sides.
        dest.writeString(bibFormatIcon.name)
        dest.writeString(metadata)
        dest.writeString(status)
        dest.writeString(statusType)
        dest.writeString(itemContentDescription)
        dest.writeString(actionContentDescription)
        dest.writeString(callNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BibAvailabilityFormat> {
        override fun createFromParcel(parcel: Parcel): BibAvailabilityFormat {
            // Reads in exact write order: a flag of 0 gives a null bibType, and any other value
            // means the next string is its name.
            return BibAvailabilityFormat(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BibType.valueOf(parcel.readString()!!),
                MediaCategory.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BibAvailabilityFormat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibAvailabilityFormat> = Creator()
    }
}
