/*
 * Parcelable pairing of a filter field identifier with the filter identifiers preferred for it.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SearchFilterFieldPreference(val fieldIdentifier: String, val preferredFilterIdentifiers: List<String>):
    Parcelable {

    /**
     * A Boolean becomes a single-entry list holding its string form.
     */
    constructor(fieldIdentifier: String, value: Boolean): this(fieldIdentifier, listOf(value.toString()))
}
