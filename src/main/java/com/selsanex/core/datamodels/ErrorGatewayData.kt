/*
 * The gateway's error body: a data wrapper around the error's classification, message and the id
 * of the item a conflict names.
 */
package com.selsanex.core.datamodels

/**
 * The gateway's error details; metadataId names the existing item of a conflict.
 */
data class ErrorGatewayData(
    val classification: String?,
    val message: String?,
    val metadataId: Long? = null
)

data class ErrorGatewayResponse(val data: ErrorGatewayData?)
