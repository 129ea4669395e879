/*
 * Holds one library's configuration, branch list and feature switches as read from JSON through
 * Gson; every property is nullable, so a key missing from the payload comes through as null.
 */
package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Only interlibraryRequests is bound to a different JSON key, illRequests, through SerializedName;
 * the other properties must keep their exact names to match the payload.
 */
data class LibraryEntityData(
    val accountMessages: Boolean?,
    val branches: List<BranchData>?,
    val fullName: String?,
    val homeLink: String?,
    val domain: String?,
    val homeBranchAsPickupLocation: Boolean?,
    @SerializedName("illRequests")
    val interlibraryRequests: Boolean?,
    val id: Int?,
    val mobileAppSettings: MobileAppSettings?,
    val numericPasswordRequired: Boolean?,
    val recentlyReturned: Boolean?,
    val suggestForPurchase: SuggestForPurchase?,
    val events: Events?,
    val feedback: Feedback?,
    val cmsEnabled: Boolean?,
    val cmsUrl: String?,
    val headerAutoSuggestEnabled: Boolean?,
    val showCallNumber: Boolean?,
    val showCallNumberForDigital: Boolean?,
    val hideCallNumberForHigherSearchScope: Boolean?
)
