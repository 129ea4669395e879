/*
 * Parcels the publishing library's name as a single string.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

/** The library that published the cards. */
data class WebLibrary(
  val name: String?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<WebLibrary> {
    /**
     * A null name is written as null and read back as null.
     */
    override fun createFromParcel(parcel: Parcel): WebLibrary = WebLibrary(parcel.readString())

    override fun newArray(size: Int): Array<WebLibrary?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }
}
