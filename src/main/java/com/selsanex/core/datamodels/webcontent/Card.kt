/*
 * Defines a content card that can be passed through an Android Parcel, carrying ids, dates, type
 * strings, a title and several optional nested parcelable parts. writeToParcel flattens the fields
 * in declaration order, and the private Parcel constructor reads them back in that same order;
 * CREATOR calls that constructor when a Card is unparcelled. Nested types such as WebCardTitle and
 * EventCard write and read themselves through their own writeToParcel and CREATOR. The parcel
 * stores no field names, so both sides must agree on field order and on which fields carry a
 * presence marker.
 */
package com.selsanex.core.datamodels.webcontent

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val id: Int,
    val datePublished: String?,
    val dateModified: String?,
    val postType: String,
    val contentType: WebContentType?,
    val cardType: String,
    val title: WebCardTitle,
    val description: WebCardDescription?,
    val url: String?,
    val image: Image?,
    val webContent: WebContent?,
    val taxonomies: WebContentTaxonomies?,
    var analyticsTitleAccessibilityLabel: String?,
    val event: EventCard?,
    val location: Location?
) : Parcelable {
    // Nullable parcelable fields are preceded by a marker int: 0 for null, 1 for present.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else WebContentType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        WebCardTitle.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WebCardDescription.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WebContent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WebContentTaxonomies.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else EventCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order mirrors the constructor's read order: id, three strings, contentType marker
        // and body, cardType, title, and so on to location. Swapping or adding a write on only one
        // side shifts every later read onto the wrong data.
        dest.writeInt(id)
        dest.writeString(datePublished)
        dest.writeString(dateModified)
        dest.writeString(postType)
        if (contentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contentType.writeToParcel(dest, flags)
        }
        dest.writeString(cardType)
        // Title is non-null, so it is written with no marker and the constructor reads it
        // unconditionally.
        title.writeToParcel(dest, flags)
        if (description == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            description.writeToParcel(dest, flags)
        }
        // Nullable strings such as url need no marker, because writeString and readString carry
        // null themselves.
        dest.writeString(url)
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        if (webContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            webContent.writeToParcel(dest, flags)
        }
        if (taxonomies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            taxonomies.writeToParcel(dest, flags)
        }
        // This label is a var, but only its value at the moment of writing goes into the parcel.
        dest.writeString(analyticsTitleAccessibilityLabel)
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        }
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(source: Parcel): Card {
            // Delegates to the private constructor, which reads fields in the order writeToParcel
            // wrote them.
            return Card(source)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
