/*
 * Simple state holders for the locations screen: the branch list, a summary of a single choice,
 * and a sealed pair that says whether one branch or none is shown. A formatter also turns the list
 * size into the count text.
 */
package app.locations3

import app.config.StringProvider
import app.library.support.StringFormatter
import app.strings2.LocationStrings
import com.selsanex.core.datamodels.LocationData

/** The branch rows of the list. */
class LocationItemsState(val locations: List<LocationData>)

/** The rows the list offers to choose from. */
class LocationsSelectionState(val items: LocationItemsState)

/** The filter's one chosen option, if that is all that is chosen. */
class SingleLocationUiModel(val name: String?, val isSingleLocation: Boolean)

/** What the locations screen shows: the sorted lists, or one branch's page. */
sealed interface LocationSelectionState

/** Whether exactly one branch is shown (the screen then goes straight to it). */
sealed class SelectedLocationState : LocationSelectionState

class SingleLocationState(@JvmField val location: LocationData) : SelectedLocationState()

/**
 * One shared instance stands for the case where no single branch is shown.
 */
object NoLocationState : SelectedLocationState()

/** The count line of the list, e.g. "3 locations". */
fun LocationItemsState.toUiModel(strings: StringProvider): String =
    StringFormatter.formatStringResource(strings, LocationStrings.LOCATION_COUNT.key, hashMapOf("count" to locations.size.toString()))

/** The stored library id the locations screen compares with the one it loaded for. */
class LocationSaveState(val locationId: String?)
