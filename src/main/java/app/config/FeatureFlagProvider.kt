/*
 * Answers per-feature checks, and the extension functions name the checks that callers use.
 */
package app.config

import com.selsanex.core.datamodels.SearchCategoryModel

/**
 * Feature availability and the remote settings behind it (LibraryFeatureChecker). A provider
 * without remote settings has no GA4 keys and no search categories.
 */
fun interface FeatureFlagProvider {
    /**
     * As a fun interface, it can be implemented by a lambda that supplies only this check.
     */
    fun isEnabled(feature: FeatureFlag): Boolean

    /** The GA4 measurement id and API secret. */
    fun getGa4MeasurementConfig(): Pair<String, String> = "" to ""

    /** The GA4 key and IV. */
    fun getGa4KeyConfig(): Pair<String, String> = "" to ""

    /**
     * Null by default, so callers must handle a library with no search categories.
     */
    fun getSearchCategories(): SearchCategoryModel? = null
}

/** The multiple-accounts flow of the in-app web pages runs natively when the library has it on. */
fun FeatureFlagProvider.isMultipleAccountsNativeFlowEnabled(): Boolean = isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS)

/** The consortium's screens (switching member library) are shown. */
fun FeatureFlagProvider.showConsortiumFlows(): Boolean = isEnabled(FeatureFlag.CONSORTIUM_FLOWS)
