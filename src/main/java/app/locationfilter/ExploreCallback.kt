/*
 * A location-filter dialog callback whose behaviour is chosen by kind.
 */
package app.locationfilter

import com.afollestad.materialdialogs.MaterialDialog
import location.filter.LocationFilterFragment

/**
 * The location filter's dialog callbacks (UiActionHandler case 28): kind 1, the error dialog's
 * dismissal, closes the filter, whose model could not be built.
 */
class ExploreCallback(private val fragment: LocationFilterFragment, private val kind: Int) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Any kind other than 1 does nothing. With kind 1 the filter fragment is dismissed,
        // whichever dialog made the call.
        if (kind == 1) fragment.dismiss()
    }
}
