package com.selsanex.core.datamodels

/** One member library of a consortium. */
data class ConsortiumMember(
    val subdomain: String?,
    val longName: String?,
    val baseUrl: String?,
    val iconLogo: String?,
    val onboardingLogo: String?,
    val siteId: Long? = null
)
