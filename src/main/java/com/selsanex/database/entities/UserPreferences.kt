/*
 * Keeps three Explore filter preference strings as one Room row keyed by barcode, and can be
 * passed in a Parcel.
 */
package com.selsanex.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class UserPreferences(
    @PrimaryKey
    @JvmField val barcode: String,

    @JvmField val exploreAudienceFilterPreferences : String,

    @JvmField val exploreGenreFilterPreferences : String,

    @JvmField val exploreLanguageFilterPreferences : String
) : Parcelable
