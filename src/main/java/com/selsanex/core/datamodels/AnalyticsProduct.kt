/*
 * Immutable data class pairing a required id string with a version string.
 */
package com.selsanex.core.datamodels

data class AnalyticsProduct(
    val id: String,
    val version: String
)
