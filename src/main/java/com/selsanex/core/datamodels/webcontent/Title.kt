/*
 * Wraps one non-null text string and parcels it as a single string.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class Title(
  val text: String
): Parcelable {
  companion object CREATOR : Parcelable.Creator<Title> {
    override fun createFromParcel(parcel: Parcel): Title {
      // The !! turns a null string at this position into a NullPointerException instead of a Title
      // with null text.
      return Title(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Title?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(text)
  }
}
