/*
 * Holds a single gaId string as an immutable value compared by content.
 */
package com.selsanex.core.datamodels

data class GAModel(val gaId: String) {
}
