/*
 * Gson maps three nullable Long timestamps from JSON fields whose names are image file names, and
 * leaves null any that are absent.
 */
package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

data class ImageTimestamps(
    @SerializedName("apps_icon.png")
    val appIcon: Long?,
    @SerializedName("apps_login_onboarding.png")
    val onboardingLogo: Long?,
    @SerializedName("logo.png")
    val homeLogo: Long?) {
}
