/*
 * Carries one catalogue title's details and moves them between Android components as a Parcel.
 * mapToData maps briefInfo in place and derives bibFormat from briefInfo's format. writeToParcel
 * and CREATOR must keep the same field order and the same presence flags, because the reader
 * consumes values strictly in the sequence they were written.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import app.strings2.MasterKey
import app.strings2.MediaCategory
import kotlinx.parcelize.parcelableCreator

data class BibsData(
    val availability: Availability? = null,
    var briefInfo: BriefInfo? = null,
    val id: String? = null,
    var bibFormat: MediaCategory? = null,
    var availableFormats: List<BibsData> = emptyList(),
    var policy: BibPolicy? = null,
    var analyticsTitleAccessibilityLabel: String? = null,
    var isSearchScopeCurrent: Boolean?,
    /** The patron's own rating of the title (0 to 100) where the answer sends one (the shelves' titles), else null; not parcelled. */
    var userRating: Float? = null
) : Mappable<BibsData>, Parcelable {
    /**
     * Mutates this same instance and returns it, so any caller holding the object sees the mapped
     * briefInfo and the new bibFormat.
     */
    override fun mapToData(): BibsData {
        return this.apply {
            briefInfo = briefInfo?.mapToData()
            // bibFormat is overwritten only when the mapped briefInfo has a format; otherwise it
            // keeps its previous value.
            briefInfo?.format?.let {format->
                bibFormat = format.run {
                    MasterKey(this, 0).getCategory()
                }
            }
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Validity depends on briefInfo's id, not on this object's own id field.
     */
    override fun isValid(): Boolean = briefInfo?.id != null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each nullable value is preceded by a 0/1 presence flag.
            availability.also {
                writeInt(if (it != null) 1 else 0)
            }?.writeToParcel(dest, flags)

            briefInfo.also {
                writeInt(if (it != null) 1 else 0)
            }?.writeToParcel(dest, flags)

            writeString(id)

            bibFormat.also {
                writeInt(if (it != null) 1 else 0)
            }?.let {
                dest.writeString(it.name)
            }

            // Written as a count followed by each element's own full parcel, so nested formats are
            // written recursively with the same layout.
            availableFormats.let {
                writeInt(it.size)
                it.forEach { it.writeToParcel(dest, flags) }
            }

            policy.also {
                writeInt(if (it != null) 1 else 0)
            }?.writeToParcel(dest, flags)

            writeString(analyticsTitleAccessibilityLabel)

            // When present this writes two ints, the flag 1 and then 1 for true or 0 for false;
            // null writes a single 0.
            isSearchScopeCurrent.also {
                writeInt(if (it != null) 1 else 0)
            }
                ?.let { writeInt(if (it) 1 else 0) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibsData> = object : Parcelable.Creator<BibsData> {
            // takeIf on the creator yields it only when the flag is non-zero, so run reads the
            // value or the field becomes null; the reading order mirrors writeToParcel exactly.
            override fun createFromParcel(parcel: Parcel) = BibsData(
                availability = takeIf { parcel.readInt() != 0 }?.run { Availability.CREATOR.createFromParcel(parcel) },
                briefInfo = takeIf { parcel.readInt() != 0 }?.run { parcelableCreator<BriefInfo>().createFromParcel(parcel) },
                id = parcel.readString(),
                bibFormat = takeIf { parcel.readInt() != 0 }?.run { MediaCategory.valueOf(parcel.readString()!!) },
                availableFormats = (0 until parcel.readInt()).map { CREATOR.createFromParcel(parcel) },
                policy = takeIf { parcel.readInt() != 0 }?.run { BibPolicy.CREATOR.createFromParcel(parcel) },
                analyticsTitleAccessibilityLabel = parcel.readString(),
                isSearchScopeCurrent = takeIf { parcel.readInt() != 0 }?.run { parcel.readInt() != 0 }
            )

            override fun newArray(size: Int) = arrayOfNulls<BibsData?>(size)
        }

    }
}
