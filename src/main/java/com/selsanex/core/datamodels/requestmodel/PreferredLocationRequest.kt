/*
 * Request body that lists the user's preferred locations as plain strings.
 */
package com.selsanex.core.datamodels.requestmodel

data class PreferredLocationRequest(
    val preferredLocations: List<String>
)
