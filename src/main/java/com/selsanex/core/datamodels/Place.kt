/*
 * Wraps one nullable name string in a data class with value equality.
 */
package com.selsanex.core.datamodels

data class Place(
        val name: String?
)
