package com.selsanex.core.datamodels

/** The library's settings for the app, as the gateway sends them; any may be absent. */
data class MobileAppSettings(
    val customLinks: List<MobileAppCustomLink>?,
    val learnMoreLink: String?,
    val libraryCardBarcodeFormat: LibraryCardBarcodeFormat?,
    val webWhitelistEntries: List<String>?,
    val isCustomLocationUrlEnabled: Boolean?,
    val isAppsEnabled: Boolean?,
    val checkout: Checkout?,
    val libraryCardLearnMoreWebview: Boolean?,
    val multiAccountEnabled: Boolean?,
    val webContentTypes: List<String>?,
    val appConsortium: Consortium?
)
