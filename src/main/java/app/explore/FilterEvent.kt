/*
 * Events the dashboard filter screen reacts to; the interface is sealed, so a when over them can
 * cover every case.
 */
package app.explore

import app.dialog.DialogMessage
import com.selsanex.core.datamodels.DashboardDataModel

// What the dashboard filter's view model emits: loading, the filters ready, an error dialog, or
// the dashboard handed back to the home screen.
sealed interface FilterEvent

enum class NavigationTarget : FilterEvent { LOADING }

object FiltersReady : FilterEvent

class DialogEvent(val message: DialogMessage) : FilterEvent

class DashboardDataEvent(val dashboardData: DashboardDataModel?) : FilterEvent

// The filter's empty state: nothing to show.
class EmptyStateDataModel private constructor() {
    companion object {
        /**
         * Because the constructor is private, this is the only way to get an instance, and each
         * call returns a new one.
         */
        fun empty() = EmptyStateDataModel()
    }
}
