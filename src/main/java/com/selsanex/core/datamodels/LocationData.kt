/*
 * Describes one location (contacts, facilities, hours, map position, distance and display text)
 * and carries it between Android components as a Parcelable. writeToParcel flattens the fields
 * into the Parcel, and CREATOR.createFromParcel reads them back in exactly the same order, so the
 * two methods must always change together. Nullable objects and lists are preceded by an int flag:
 * 0 for null, 1 for present. Lists also write their size before their elements. The companion
 * supplies comparators for sorting by unaccentedName, by isPreferred and by distance, and
 * isPreferredBranch matches id against a list of identifiers.
 */
package com.selsanex.core.datamodels

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Comparator
import kotlin.Pair

/**
 * The var fields (image URLs, preference, availability, distance, formatted time, specialHours)
 * can be filled in after construction. Gson reads displayHours from the JSON key sortedHours.
 */
data class LocationData(
    val customUrl: String?,
    val address: Address?,
    val branchContacts: List<BranchContactData>?,
    val facilities: List<FacilityData>?,
    val highlights: List<HighlightData>?,
    val hours: List<HourData>?,
    val hoursNote: String?,
    val id: String?,
    val imageId: String?,
    var thumbnailImageURL: String?,
    var fullImageURL: String?,
    val libcalId: String?,
    val mapLocation: MapLocationData?,
    val name: String?,
    @field:SerializedName("sortedHours") val displayHours: List<DisplayHours>?,
    val specialHoursIds: List<String>?,
    var isPreferred: Boolean?,
    var preferenceDisplayText: String?,
    var latestAvailabilityStatus: Pair<*, *>?,
    var distance: Float?,
    var distanceDisplayText: String?,
    var distanceAccessibilityLabel: String?,
    var formattedTime: SpannableString?,
    var specialHours: ArrayList<SpecialHoursData> = arrayListOf(),
    var unaccentedName: String?
) : Parcelable {

    /**
     * Returns true only when id appears in the given list. A null id gives false, because the list
     * holds only non-null strings.
     */
    fun isPreferredBranch(preferredLocationsIdentifiers: List<String>) =
        preferredLocationsIdentifiers.contains(id)

    companion object {
        // JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // mechanism looks for it by name.
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationData> {
            override fun createFromParcel(source: Parcel): LocationData {
                // Named arguments are evaluated in the order written here, and that order must
                // mirror writeToParcel field by field. Reading one value too many or too few
                // shifts every later field onto the wrong data.
                return LocationData(
                    customUrl = source.readString(),
                    address = if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
                    branchContacts = if (source.readInt() == 0) null else {
                        // This branch is reached only when the presence flag was non-zero. The
                        // size written next decides how many records are read; for example, flag 1
                        // then size 2 reads two BranchContactData records.
                        val size = source.readInt()
                        ArrayList<BranchContactData>(size).apply {
                            for (i in 0 until size) {
                                source.let { BranchContactData.CREATOR.createFromParcel(it) }.let { this.add(it) }
                            }
                        }
                    },
                    facilities = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<FacilityData>(size).apply {
                            for (i in 0 until size) {
                                source.let { FacilityData.CREATOR.createFromParcel(it) }.let { this.add(it) }
                            }
                        }
                    },
                    highlights = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<HighlightData>(size).apply {
                            for (i in 0 until size) {
                                source.let { HighlightData.CREATOR.createFromParcel(it) }.let { this.add(it) }
                            }
                        }
                    },
                    hours = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<HourData>(size).apply {
                            for (i in 0 until size) {
                                source.let { HourData.CREATOR.createFromParcel(it) }.let { this.add(it) }
                            }
                        }
                    },
                    hoursNote = source.readString(),
                    id = source.readString(),
                    imageId = source.readString(),
                    thumbnailImageURL = source.readString(),
                    fullImageURL = source.readString(),
                    libcalId = source.readString(),
                    mapLocation = if (source.readInt() == 0) null else source.let { MapLocationData.CREATOR.createFromParcel(it) },
                    name = source.readString(),
                    displayHours = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<DisplayHours>(size).apply {
                            for (i in 0 until size) {
                                source.let { DisplayHours.CREATOR.createFromParcel(it) }.let { this.add(it) }
                            }
                        }
                    },
                    specialHoursIds = source.createStringArrayList(),
                    isPreferred = if (source.readInt() == 0) null else source.readInt() != 0,
                    preferenceDisplayText = source.readString(),
                    latestAvailabilityStatus = source.readSerializable() as Pair<*, *>?,
                    distance = if (source.readInt() == 0) null else source.readFloat(),
                    distanceDisplayText = source.readString(),
                    distanceAccessibilityLabel = source.readString(),
                    formattedTime = source.readValue(LocationData::class.java.classLoader) as SpannableString?,
                    specialHours = run {
                        // specialHours was written without a presence flag because the field is
                        // non-null, so the size is read directly. A size of 0 yields an empty
                        // list.
                        val size = source.readInt()
                        ArrayList<SpecialHoursData>(size).apply {
                            for (i in 0 until size) {
                                source.let { SpecialHoursData.CREATOR.createFromParcel(it) }.let { this.add(it) }
                            }
                        }
                    },
                    unaccentedName = source.readString()
                )
            }

            // Parcelable.Creator requires this to build typed arrays; every entry starts as null.
            override fun newArray(size: Int): Array<LocationData?> = arrayOfNulls(size)
        }

        // compareValues puts a null name before any non-null name and compares strings with
        // String.compareTo, so upper case sorts ahead of lower case. For example, "Zeta" comes
        // before "apple".
        val alphabeticalComparator: Comparator<LocationData> =
            Comparator { location1, location2 ->
                compareValues(location1.unaccentedName, location2.unaccentedName)
            }

        // compareValues ranks null < false < true, and reversed() flips that order. Preferred
        // locations therefore come first, then false, then null. For example, (true, false) gives
        // 1 before reversal and -1 after.
        val preferredLocationComparator: Comparator<LocationData> =
            Comparator<LocationData> { location1, location2 ->
                compareValues(location1.isPreferred, location2.isPreferred)
            }.reversed()

        // Sorts by ascending distance. Locations with a null distance come ahead of all measured
        // ones, because compareValues treats null as the smallest value.
        val distanceComparator: Comparator<LocationData> =
            Comparator { location1, location2 ->
                compareValues(location1.distance, location2.distance)
            }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here has a matching read at the same position in createFromParcel. flags is
     * passed through unchanged to the nested objects' writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(customUrl)
            // The presence flag is either 1 followed by the nested object's own fields, or 0
            // alone. The reader checks this flag before calling Address.CREATOR.
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(dest, flags)
            }
            if (branchContacts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so the reader can allocate the list and loop
                // the right number of times. For example, three contacts write 1, 3, then three
                // records.
                writeInt(branchContacts.size)
                branchContacts.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (facilities == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(facilities.size)
                facilities.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (highlights == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(highlights.size)
                highlights.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (hours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hours.size)
                hours.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(hoursNote)
            writeString(id)
            writeString(imageId)
            writeString(thumbnailImageURL)
            writeString(fullImageURL)
            writeString(libcalId)
            // Same flag scheme as address. The reader consumes the MapLocationData fields only
            // after seeing a non-zero flag.
            if (mapLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                mapLocation.writeToParcel(dest, flags)
            }
            writeString(name)
            if (displayHours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(displayHours.size)
                displayHours.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // Parcel.writeStringList records null itself and createStringArrayList returns null
            // for it, so no separate flag is written.
            writeStringList(specialHoursIds)
            if (isPreferred == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present Boolean takes two ints, the flag 1 and then 1 for true or 0 for false.
                // A null value takes only the single 0.
                writeInt(if (isPreferred!!) 1 else 0)
            }
            writeString(preferenceDisplayText)
            // The Pair is written through Java serialization and cast back on read, so both of its
            // components must be serializable or this write throws.
            writeSerializable(latestAvailabilityStatus)
            // Same flag scheme as isPreferred, but followed by a float, which the reader reads
            // only after seeing 1.
            if (distance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(distance!!)
            }
            writeString(distanceDisplayText)
            writeString(distanceAccessibilityLabel)
            // writeValue tags the value with its type, so readValue, given this class's loader,
            // can rebuild it or return null.
            writeValue(formattedTime)
            writeInt(specialHours.size)
            specialHours.forEach {
                it.writeToParcel(this, flags)
            }
            // Written last, so it is read last. A field appended after this one needs a matching
            // read placed after unaccentedName in createFromParcel.
            writeString(unaccentedName)
        }
    }
}
