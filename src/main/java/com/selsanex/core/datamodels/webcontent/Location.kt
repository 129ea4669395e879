/*
 * Holds an optional name and url and moves them through a Parcel as two strings, read back in the
 * order they were written.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class Location(
  val name: String?,
  val url: String?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<Location> {
    override fun createFromParcel(parcel: Parcel): Location {
      // readString can return null here, which both nullable fields accept.
      return Location(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Location?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(url)
  }
}
