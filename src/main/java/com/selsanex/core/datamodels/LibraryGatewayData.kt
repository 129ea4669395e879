/*
 * Merges the gateway's library, entity, localization, branding and image-timestamp payloads into
 * one LibraryInformation. The current library's entity is found by using library.id as a key into
 * entities.libraries, and both isValid and mapToData go through that lookup. mapToData reads most
 * fields from that entity and its mobileAppSettings. Where a value is missing it substitutes a
 * fixed default, so it still builds a result when isValid is false.
 */
package com.selsanex.core.datamodels

data class LibraryGatewayData(
        val library: Library?,
        val entities: Entities?,
        val localizations: Localizations?,
        val branding: Branding?,
        val imageTimestamps: ImageTimestamps?
) : Mappable<LibraryInformation> {

    /**
     * Valid only when library.id keys an entity in entities.libraries whose own id is non-null and
     * branding is present. Localizations and imageTimestamps may be absent.
     */
    override fun isValid() = getCurrentLibraryEntity()?.id != null && branding != null

    /**
     * `with` makes the entity's mobileAppSettings the receiver, so every `this?.` field falls back
     * when the entity or its settings are missing.
     */
    override fun mapToData(): LibraryInformation = with(getCurrentLibraryEntity()?.mobileAppSettings) {
        LibraryInformation(
                libraryID = library?.id ?: 0L,
                currentLanguageTag = localizations?.currentLanguage,
                domain = getCurrentLibraryEntity()?.domain,
                customLinks = this?.customLinks ?: emptyList(),
                isNumericPasswordRequired = getCurrentLibraryEntity()?.numericPasswordRequired,
                hasHomeBranchAsPickupLocation = getCurrentLibraryEntity()?.homeBranchAsPickupLocation
                        ?: false,
                homeLink = getCurrentLibraryEntity()?.homeLink,
                learnMoreLink = this?.learnMoreLink,
                libraryCardBarcodeFormat = this?.libraryCardBarcodeFormat ?: LibraryCardBarcodeFormat.CODE_128,
                feedback = getCurrentLibraryEntity()?.feedback,
                fullName = getCurrentLibraryEntity()?.fullName,
                branding = branding,
                localizedMessages = localizations?.messages ?: emptyMap(),
                branchList = getCurrentLibraryEntity()?.branches ?: emptyList(),
                webWhitelistEntries = this?.webWhitelistEntries ?: emptyList(),
                isAccountMessagesEnabled = getCurrentLibraryEntity()?.accountMessages ?: false,
                isBorrowingHistoryEnabled = getCurrentLibraryEntity()?.recentlyReturned
                        ?: true,
                isCustomLocationUrlEnabled = this?.isCustomLocationUrlEnabled
                        ?: true,
                isAppsEnabled = this?.isAppsEnabled ?: true,
                isEventsEnabled = getCurrentLibraryEntity()?.events?.enabled
                        ?: false,
                isInterlibraryLoansEnabled = getCurrentLibraryEntity()?.interlibraryRequests
                        ?: false,
                isSuggestedPurchasesEnabled = getCurrentLibraryEntity()?.suggestForPurchase?.premium?.enabled
                        ?: false,
                checkout = this?.checkout,
                cmsEnabled = getCurrentLibraryEntity()?.cmsEnabled,
                cmsUrl = getCurrentLibraryEntity()?.cmsUrl,
                isSearchAutoSuggestionEnabled = getCurrentLibraryEntity()?.headerAutoSuggestEnabled,
                shouldLearnMoreLinkOpenInternally = this?.libraryCardLearnMoreWebview,
                isMultipleAccountEnabled = this?.multiAccountEnabled,
                webContentTypes = this?.webContentTypes,
                consortium = this?.appConsortium,
                imageTimestamps = imageTimestamps,
                showCallNumber = getCurrentLibraryEntity()?.showCallNumber,
                showCallNumberForDigital = getCurrentLibraryEntity()?.showCallNumberForDigital,
                hideCallNumberForHigherSearchScope = getCurrentLibraryEntity()?.hideCallNumberForHigherSearchScope
        )
    }

    /**
     * Returns null when library, its id, entities or libraries is null; the `return null` in the
     * elvis exits before the map lookup. For example, id 42 looks up key 42, and an absent key
     * also gives null.
     */
    private fun getCurrentLibraryEntity(): LibraryEntityData? {
        return entities?.libraries?.get(library?.id ?: return null)
    }
}
