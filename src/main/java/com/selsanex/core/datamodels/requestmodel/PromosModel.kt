/*
 * Describes one promo item: its identity, texts, links, optional location and event, and mutable
 * display labels and position. Each field is written to a Parcel in turn. Each nullable nested
 * value is written behind a 0/1 presence flag. createFromParcel reads everything back in exactly
 * the write order, so the two methods must change together.
 */
package com.selsanex.core.datamodels.requestmodel

import android.os.Parcel
import android.os.Parcelable
import com.selsanex.core.datamodels.webcontent.Location

data class PromosModel(
    val id: String,
    val recommendationType: String,
    val isLibraryRecommended: Boolean,
    val contentType: String,
    val title: String,
    val description: String,
    val actionUrl: String?,
    val imageUrl: String?,
    val isEvent: Boolean?,
    val location: Location?,
    val event: PromosEvent?,
    var libraryRecommendedLabel: String? = null,
    var contentTypeLabel: String? = null,
    var position: Int = 0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(recommendationType)
        // Booleans travel as ints: true is written as 1, and the reader treats any nonzero value
        // as true.
        dest.writeInt(if (isLibraryRecommended) 1 else 0)
        dest.writeString(contentType)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(actionUrl)
        dest.writeString(imageUrl)
        // A nullable Boolean takes one or two ints: 0 for null, or 1 followed by the value. For
        // example, false is written as 1, 0.
        if (isEvent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEvent) 1 else 0)
        }
        // The flag comes before the nested Location so the reader knows whether to call
        // Location.CREATOR.
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        }
        // The mutable labels and position are written last, so they round-trip along with the
        // constructor data.
        dest.writeString(libraryRecommendedLabel)
        dest.writeString(contentTypeLabel)
        dest.writeInt(position)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromosModel> {
        override fun createFromParcel(parcel: Parcel): PromosModel {
            // Properties that are not nullable are read with !!, so a null string at one of these
            // positions throws instead of producing an object.
            return PromosModel(
                id = parcel.readString()!!,
                recommendationType = parcel.readString()!!,
                isLibraryRecommended = parcel.readInt() != 0,
                contentType = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                actionUrl = parcel.readString(),
                imageUrl = parcel.readString(),
                isEvent = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                location = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                event = if(parcel.readInt() != 0) PromosEvent.CREATOR.createFromParcel(parcel) else null,
                libraryRecommendedLabel = parcel.readString(),
                contentTypeLabel = parcel.readString(),
                position = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromosModel?> {
            return arrayOfNulls(size)
        }
    }
}
