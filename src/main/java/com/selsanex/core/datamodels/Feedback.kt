/*
 * Holds nullable feedback categories and a string-to-string map of links.
 */
package com.selsanex.core.datamodels

data class Feedback(
    val categories: List<String>?,
    val links: Map<String,String>?
)
