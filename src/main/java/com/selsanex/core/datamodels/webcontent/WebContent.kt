/*
 * Carries a numeric id plus type and title strings, and writes them to a Parcel as a long followed
 * by two strings.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class WebContent(
  val webContentId: Long,
  val webContentType: String,
  val webContentTitle: String
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<WebContent> {
    override fun createFromParcel(parcel: Parcel): WebContent {
      // Reads the long, then type, then title; Kotlin evaluates arguments left to right, so this
      // matches writeToParcel, and a null string read throws.
      return WebContent(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<WebContent?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(webContentId)
      dest.writeString(webContentType)
      dest.writeString(webContentTitle)
  }
}
