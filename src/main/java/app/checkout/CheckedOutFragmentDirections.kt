/*
 * Wraps the navigation graph's openAccount action as a NavDirections with no arguments, for
 * NavController.navigate.
 */
package app.checkout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsanex.R

/** The checked-out list's directions (Safe Args' form). */
class CheckedOutFragmentDirections private constructor() {
    companion object {
        /** The patron's account: the profile and settings screen, where the cards are. */
        fun openAccount(): NavDirections = ActionOnlyNavDirections(R.id.openAccount)
    }
}
