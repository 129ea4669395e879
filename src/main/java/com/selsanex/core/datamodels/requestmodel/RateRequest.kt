/*
 * Carries a single integer rating; no range is enforced here.
 */
package com.selsanex.core.datamodels.requestmodel

data class RateRequest(
    val rating: Int
)
