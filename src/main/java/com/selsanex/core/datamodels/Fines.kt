/*
 * Wraps a nullable total fines amount as a Double.
 */
package com.selsanex.core.datamodels

data class Fines(
    val totalFines: Double?
)
