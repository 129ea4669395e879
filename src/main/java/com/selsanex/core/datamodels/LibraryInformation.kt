/*
 * Holds one library's settings as an immutable value: its identity and language, links, branding,
 * branch list, feature switches, checkout and consortium details, and call-number display choices.
 * Many fields are nullable, so a null Boolean stays distinct from false and callers must pick
 * their own default.
 */
package com.selsanex.core.datamodels

/**
 * Being a data class, it compares by every field and offers copy; only checkoutLimit and
 * openSourceLicenseLink have defaults, so all other fields must be passed when constructing.
 */
data class LibraryInformation(
    val libraryID: Long,
    val currentLanguageTag: String?,
    val domain: String?,
    val customLinks: List<MobileAppCustomLink>,
    val isNumericPasswordRequired: Boolean?,
    val hasHomeBranchAsPickupLocation: Boolean,
    val homeLink: String?,
    val learnMoreLink: String?,
    val libraryCardBarcodeFormat: LibraryCardBarcodeFormat,
    val feedback: Feedback?,
    val fullName: String?,
    val branding: Branding?,
    val localizedMessages: Map<String, String>,
    val branchList: List<BranchData>,
    val webWhitelistEntries: List<String>,
    val isAccountMessagesEnabled: Boolean,
    val isBorrowingHistoryEnabled: Boolean,
    val isCustomLocationUrlEnabled: Boolean,
    val isAppsEnabled: Boolean,
    val isEventsEnabled: Boolean,
    val isInterlibraryLoansEnabled: Boolean,
    val isSuggestedPurchasesEnabled: Boolean,
    val checkout: Checkout?,
    val cmsEnabled: Boolean?,
    val cmsUrl: String?,
    val isSearchAutoSuggestionEnabled: Boolean?,
    val shouldLearnMoreLinkOpenInternally: Boolean?,
    val isMultipleAccountEnabled: Boolean?,
    val webContentTypes: List<String>?,
    val consortium: Consortium?,
    val imageTimestamps: ImageTimestamps?,
    val showCallNumber: Boolean?,
    val showCallNumberForDigital: Boolean?,
    val hideCallNumberForHigherSearchScope: Boolean?,
    /** How many items a patron may check out in one self-checkout; null means no limit. */
    val checkoutLimit: Int? = null,
    val openSourceLicenseLink: String? = null
)
