/*
 * Pairs a nullable id and update time with a mutable, non-null read time.
 */
package com.selsanex.core.datamodels

import java.util.Date

data class ReadMessageData(val id: Long?, val updatedTimeStamp: Date?, var readTimeStamp: Date)
