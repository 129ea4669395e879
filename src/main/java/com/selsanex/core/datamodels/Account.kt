package com.selsanex.core.datamodels

import java.util.Date

/** A patron's account at one library. */
data class Account(val id: Long, val libId: Long, val barcode: String?, val expiryDate: Date?, val preferredLocations: List<String>? = null)
