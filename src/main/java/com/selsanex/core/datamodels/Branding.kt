/*
 * Holds optional brand colour strings; only the disable colour is reassignable.
 */
package com.selsanex.core.datamodels

data class Branding(
    val primaryBrandColor: String? = null,
    var disableColor: String? = null
)
