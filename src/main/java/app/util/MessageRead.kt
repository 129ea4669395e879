package app.util

import com.selsanex.core.datamodels.SystemMessageData

/** A library message is read when its id is among the stored read ids. */
fun SystemMessageData.isRead(readIds: List<*>?): Boolean = readIds?.contains(id?.toString()) == true
