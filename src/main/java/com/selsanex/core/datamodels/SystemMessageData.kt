/*
 * Holds a library message along with the display state the list can change on it.
 * SystemMessagesModel maps the messages response to a list of these.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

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
    var contentDescription: String? = null,
    /** When the library last changed the message (its time in the list, kept with a read record). */
    val updatedDateTime: Date? = null
) : Parcelable

/** The library's messages (GET v1/messages). */
data class SystemMessagesModel(val systemMessages: List<SystemMessageData>?) : Mappable<List<SystemMessageData>> {
    /**
     * A response without systemMessages maps to an empty list, and isValid keeps the interface's
     * default of true.
     */
    override fun mapToData(): List<SystemMessageData> = systemMessages.orEmpty()
}
