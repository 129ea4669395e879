package com.selsanex.core.datamodels

/** A link the library adds to the app's home screen. */
data class MobileAppCustomLink(
    val title: String?,
    val url: String?
)
