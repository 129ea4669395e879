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
    var isMessageRead: Boolean = false,
    val summary: String? = null,
    val linkTitle: String? = null
) : Parcelable

/** The library's messages (GET v1/messages). */
data class SystemMessagesModel(val systemMessages: List<SystemMessageData>?) : Mappable<List<SystemMessageData>> {
    override fun mapToData(): List<SystemMessageData> = systemMessages.orEmpty()
}
