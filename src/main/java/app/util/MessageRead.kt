package app.util

import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData

/** A library message is read when a stored read record (ReadMessageData) has its id. */
fun SystemMessageData.isRead(readIds: List<*>?): Boolean = readIds?.any { (it as? ReadMessageData)?.id == id } == true
