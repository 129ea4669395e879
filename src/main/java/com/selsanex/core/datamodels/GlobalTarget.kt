/*
 * Carries one url string as an immutable data value compared by content.
 */
package com.selsanex.core.datamodels

data class GlobalTarget(val url: String) {
}
