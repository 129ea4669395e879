/*
 * Implemented by the screen that receives the chosen format and starts its checkout.
 */
package app.checkout

import com.selsanex.core.datamodels.BibAvailabilityFormat

/** A checkout screen that checks out the format the patron picked of an item with several. */
interface FeatureGate {
    fun onFormatSelected(format: BibAvailabilityFormat)
}
