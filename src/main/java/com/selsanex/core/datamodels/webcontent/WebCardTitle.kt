/*
 * Parcelable holder for one required card title string, stored in the parcel as a single string.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class WebCardTitle(
  val text: String
): Parcelable {
  companion object CREATOR : Parcelable.Creator<WebCardTitle> {
    override fun createFromParcel(parcel: Parcel): WebCardTitle {
      // A null read here throws through !!, so text is never null.
      return WebCardTitle(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<WebCardTitle?> {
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
