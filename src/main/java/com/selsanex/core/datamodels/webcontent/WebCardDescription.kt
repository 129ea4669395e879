/*
 * Parcelable wrapper for a single required description string, written to and read from the parcel
 * as one string.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class WebCardDescription(
  val text: String
): Parcelable {
  companion object CREATOR : Parcelable.Creator<WebCardDescription> {
    override fun createFromParcel(parcel: Parcel): WebCardDescription {
      // !! throws if the parcel yields null at this position, which keeps text non-null.
      return WebCardDescription(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<WebCardDescription?> {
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
