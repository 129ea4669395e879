/*
 * Parcels a card's category list as a single string list.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

/** The categories a card is filed under. */
data class WebContentTaxonomies(
  val categories: List<String>?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<WebContentTaxonomies> {
    /**
     * createStringArrayList returns null when a null list was written, so null categories survive
     * the round trip.
     */
    override fun createFromParcel(parcel: Parcel): WebContentTaxonomies = WebContentTaxonomies(parcel.createStringArrayList())

    override fun newArray(size: Int): Array<WebContentTaxonomies?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeStringList(categories)
  }
}
