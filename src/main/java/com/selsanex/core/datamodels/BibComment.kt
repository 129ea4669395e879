/*
 * Holds a comment record with rating, likes count and user id, and makes it Parcelable by hand.
 * The Creator reads the fields in exactly the order writeToParcel writes them, so any field change
 * must update both.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class BibComment constructor(
    val id: Long,
    val metadataId: String,
    val comment: String?,
    val createdDate: String,
    val updatedDate: String?,
    val staffContent: String?,
    val rating: Int,
    val likesCount: Int,
    val userId: Long,
    val webUrl: String?
) : Parcelable {

    /**
     * Dates stay as plain strings here and are not parsed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(metadataId)
        dest.writeString(comment)
        dest.writeString(createdDate)
        dest.writeString(updatedDate)
        dest.writeString(staffContent)
        dest.writeInt(rating)
        dest.writeInt(likesCount)
        dest.writeLong(userId)
        dest.writeString(webUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BibComment> {
        override fun createFromParcel(parcel: Parcel): BibComment {
            // metadataId and createdDate are non-null in the constructor, so a null read for
            // either fails at !!.
            return BibComment(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BibComment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field required by Parcelable, backed by the nested Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BibComment> = Creator()
    }
}
