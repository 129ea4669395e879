package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A library message from the dashboard; isMessageRead, the time text and the spoken label are set
 * by the message list.
 */
@Parcelize
data class SystemMessageData(
    val id: Long?,
    val message: String?,
    var timeStampText: String?,
    var isMessageRead: Boolean = false,
    val summary: String? = null,
    val linkTitle: String? = null,
    /** The spoken label the message list gives the row (time, text, read state). */
    var contentDescription: String? = null
) : Parcelable

/** The library's messages (GET v1/messages). */
data class SystemMessagesModel(val systemMessages: List<SystemMessageData>?) : Mappable<List<SystemMessageData>> {
    override fun mapToData(): List<SystemMessageData> = systemMessages.orEmpty()
}
