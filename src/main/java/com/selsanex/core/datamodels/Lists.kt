/*
 * Holds an optional list of Long items, which may be null rather than empty.
 */
package com.selsanex.core.datamodels

data class Lists(
        val items: List<Long>?
)
