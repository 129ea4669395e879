package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Data class that represents an item that is checkedout to a user.
 */
@Parcelize
data class CheckedOutItem(
    val checkoutId: String? = null,
    val metadataId: String? = null,
    val copy: String? = null,
    val volume: String? = null,
    val dueDate: String? = null,
    var searchBibData: @RawValue SearchBibData? = null,
    var bibAvailabilityFormat: BibAvailabilityFormat? = null,
    var barcode: String? = null,
    var branch: BranchData? = null,
) : Parcelable
