/*
 * A card's content type, by name and an optional slug, parcelled as two strings.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

/** The content a card links to, by its type's name and slug. */
data class WebContentType(
  val name: String?,
  val slug: String? = null
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<WebContentType> {
    /**
     * Reads name and then slug, the order writeToParcel writes them; a null slug reads back as
     * null.
     */
    override fun createFromParcel(parcel: Parcel): WebContentType = WebContentType(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<WebContentType?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(slug)
  }
}
