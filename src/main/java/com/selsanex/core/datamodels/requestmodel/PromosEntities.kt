/*
 * Carries two string-keyed maps, one of promos and one of cards, across an Android Parcel with
 * hand-written Parcelable code. writeToParcel writes each map as a count followed by key/value
 * pairs, and each value writes its own fields. createFromParcel reads them back in the same order
 * to rebuild both maps.
 */
package com.selsanex.core.datamodels.requestmodel

import android.os.Parcel
import android.os.Parcelable
import com.selsanex.core.datamodels.webcontent.Card

data class PromosEntities(
    val promos: Map<String, Promos>,
    val cards: Map<String, Card>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many pairs to consume before the cards section begins.
        dest.writeInt(promos.size)
        for ((key, value) in promos) {
            dest.writeString(key)
            // Each value's fields follow its key directly, so the reader calls Promos.CREATOR
            // right after reading that key.
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(cards.size)
        for ((key, value) in cards) {
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromosEntities> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PromosEntities {
            val promos = mutableMapOf<String?, Promos>()
            // The reads mirror the write layout; for example, two promos and one card give 2, k1,
            // v1, k2, v2, 1, k3, v3.
            val promosSize = parcel.readInt()
            for (i in 0 until promosSize) {
                promos[parcel.readString()] =
                    Promos.CREATOR.createFromParcel(parcel)
            }
            val cards = mutableMapOf<String?, Card>()
            val cardsSize = parcel.readInt()
            for (i in 0 until cardsSize) {
                cards[parcel.readString()] =
                    Card.CREATOR.createFromParcel(parcel)
            }
            return PromosEntities(
                promos = promos as Map<String, Promos>,
                cards = cards as Map<String, Card>
            )
        }

        override fun newArray(size: Int): Array<PromosEntities?> {
            return arrayOfNulls(size)
        }
    }

}
