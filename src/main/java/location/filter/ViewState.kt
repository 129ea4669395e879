/*
 * A closed set of screen states: loaded and results both carry the filter model, the error carries
 * a dialog message, and NavigationTarget carries nothing.
 */
package location.filter

import app.dialog.DialogMessage
import com.selsanex.core.datamodels.LocationFilterDataModel

/** The states of the location filter screen; NavigationTarget closes it. */
sealed class ViewState

class LoadedState(val model: LocationFilterDataModel) : ViewState()

class ResultsState(val model: LocationFilterDataModel) : ViewState()

class ErrorState(val message: DialogMessage) : ViewState()

object NavigationTarget : ViewState()
