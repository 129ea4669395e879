package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One title on one of the patron's shelves (shelf is the ShelfType identifier). */
@Parcelize
data class ShelfItem(
    val id: Long? = null,
    val metadataId: String? = null,
    val shelf: String? = null,
    val title: String? = null,
    val authorString: String? = null,
    val rating: Float? = null,
    val privateItem: Boolean? = null
) : Parcelable
