/*
 * Wraps one nullable enabled flag, where null and false compare unequal.
 */
package com.selsanex.core.datamodels

data class Premium(
        val enabled: Boolean?
)
