/*
 * Holds the display strings for one checked-out item and moves them through an Android Parcel. A
 * combined description is joined from the text fields when the object is built. writeToParcel and
 * Creator.createFromParcel must keep the same eight-field order.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable

import app.library.support.HtmlUtils

/**
 * @CheckedOutDisplayItem is an util data model for a checked-out item. Some the properties
 * here may also be null, so a displaying mechanism will have to support for this case.
 */
data class CheckedOutDisplayItem(
    val imageUrl: String?,
    val multiScriptTitle: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val author: String? = null,
    val format: String? = null,
    val volume: String? = null,
    val dueDate: String? = null
) : Parcelable {

    /**
     * Computed from the constructor values, so it is not written to the Parcel but rebuilt when
     * createFromParcel calls the constructor. imageUrl is left out of it.
     */
    val contentDescription: String = HtmlUtils.join(
        listOf(multiScriptTitle, title, subtitle, author, format, volume, dueDate)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the readString calls in createFromParcel; swapping two lines
        // would silently swap those fields.
        dest.writeString(this.imageUrl)
        dest.writeString(this.multiScriptTitle)
        dest.writeString(this.title)
        dest.writeString(this.subtitle)
        dest.writeString(this.author)
        dest.writeString(this.format)
        dest.writeString(this.volume)
        dest.writeString(this.dueDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckedOutDisplayItem> = Creator()
    }

    class Creator : Parcelable.Creator<CheckedOutDisplayItem> {
        override fun createFromParcel(source: Parcel): CheckedOutDisplayItem {
            return CheckedOutDisplayItem(
                imageUrl = source.readString(),
                multiScriptTitle = source.readString(),
                title = source.readString(),
                subtitle = source.readString(),
                author = source.readString(),
                format = source.readString(),
                volume = source.readString(),
                dueDate = source.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckedOutDisplayItem?> {
            return arrayOfNulls(size)
        }
    }
}
