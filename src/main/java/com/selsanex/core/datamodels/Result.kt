/*
 * Pairs a nullable list of manifestation strings with a nullable representative string.
 */
package com.selsanex.core.datamodels

data class Result(
        val manifestations: List<String>?,
        val representative: String?
)
