package app.checkout

import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData

/** A found item whose format the patron picks before it is checked out. */
data class CheckoutFormState(val bib: SearchBibData, val formats: List<BibAvailabilityFormat>)
