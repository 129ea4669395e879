/*
 * Stores one library card as a Room table row that can also be passed in a Parcel. Credentials,
 * expiry, default flag and sheet state change in place, while renaming produces a copy.
 */
package com.selsanex.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Date

@Entity
@Parcelize
data class LibraryCard @JvmOverloads constructor(

    @JvmField val sortKey: Int,

    @PrimaryKey
    @JvmField val id: Long,

    @JvmField val libId: Long,

    @JvmField val barcode: String,

    @JvmField var usernameKey: String,

    @JvmField var passwordKey: String,

    @JvmField val fullName: String,

    @JvmField var expiryDate: Date?,

    @JvmField var isDefault: Boolean,

    @JvmField val assignedColor: String,

    @JvmField val avatarUrl: String?,

    @JvmField var homeLibrarySubdomain: String?,

    @JvmField var hasShownSheet: Boolean = false
) : Parcelable {

    /**
     * The data-class copy is shallow, so the new card shares the same expiryDate Date object.
     */
    fun withFullName(text: String): LibraryCard {
        return this.copy(fullName = text)
    }

    /** A card not active on this device yet (greyed on its page, see `hasShownSheet`) needs signing in again. */
    val isAuthenticationRequired: Boolean get() = !hasShownSheet
}
