/*
 * Makes a saved search Parcelable by hand: writeToParcel writes id, name and query in that order,
 * and Creator reads them back in the same order, so the two must change together.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

data class SavedSearch(
        val id: Long,
        val name: String,
        val query: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(query)
    }
    class Creator : Parcelable.Creator<SavedSearch> {
        override fun createFromParcel(parcel: Parcel): SavedSearch {
            return SavedSearch(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SavedSearch?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SavedSearch> = Creator()
    }
}
