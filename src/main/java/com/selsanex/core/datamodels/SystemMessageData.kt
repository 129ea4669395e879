package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A library message from the dashboard; isMessageRead is set from the stored read ids.
 */
@Parcelize
data class SystemMessageData(
    val id: Long?,
    val message: String?,
    val timeStampText: String?,
    var isMessageRead: Boolean = false
) : Parcelable
