/*
 * Bundles optional cards, pagination and library values and parcels them with a presence flag
 * before each one: 0 for null, or 1 followed by the value itself. The card list also writes its
 * size after the flag, so the reader knows how many cards to rebuild.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

import com.selsanex.core.datamodels.Pagination

data class WebContentEntities(
  val cards: List<Card>?,

  val pagination: Pagination?,

  val library: WebLibrary?,
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<WebContentEntities> {
    override fun createFromParcel(parcel: Parcel): WebContentEntities {
      return WebContentEntities(
        if (parcel.readInt() == 0) null else ArrayList<Card>().apply { repeat(parcel.readInt()) { add(Card.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else Pagination.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WebLibrary.CREATOR.createFromParcel(parcel),
      )
    }

    override fun newArray(size: Int): Array<WebContentEntities?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (cards == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(cards.size)
      cards.forEach { it.writeToParcel(dest, flags) }
    }
    if (pagination == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      pagination.writeToParcel(dest, flags)
    }
    if (library == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      library.writeToParcel(dest, flags)
    }
  }
}
