package com.selsanex.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Room table keyed by id. Parcelable so a card can travel in a Bundle or Intent. The var fields
 * can change in place after loading.
 */
@Entity
@Parcelize
data class LibraryCard(

    val sortKey: Int,

    @PrimaryKey
    val id: Long,

    val libId: Long,

    val barcode: String,

    var usernameKey: String,

    var passwordKey: String,

    val fullName: String,

    var expiryDate: Date?,

    var isDefault: Boolean,

    val assignedColor: String,

    val avatarUrl: String?,

    var homeLibrarySubdomain: String?
) : Parcelable {

    /**
     * Returns a copy with the new name; this instance is left unchanged.
     */
    fun withFullName(text: String): LibraryCard {
        return this.copy(fullName = text)
    }
}
