/*
 * Parcelable pair of BwCardImage values, flattened by writing each one straight into the same
 * parcel with no markers between them, so reading back depends on the exact write order.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class Image(
  val bwCardImage21: BwCardImage,
  val bwCardImage11: BwCardImage
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<Image> {
    override fun createFromParcel(parcel: Parcel): Image {
      // Reads in writeToParcel's order; swapping these two calls would cross the two images.
      return Image(BwCardImage.CREATOR.createFromParcel(parcel), BwCardImage.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<Image?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    bwCardImage21.writeToParcel(dest, flags)
    bwCardImage11.writeToParcel(dest, flags)
  }
}
