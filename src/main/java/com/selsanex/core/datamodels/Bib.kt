/*
 * Wraps one nullable string id, with data class equality and copying.
 */
package com.selsanex.core.datamodels

data class Bib(
    val id: String?
)
