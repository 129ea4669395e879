/*
 * Wraps the graph's openCheckedOut action, which carries no arguments, for NavController.navigate.
 */
package app.checkout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsanex.R

/** The checkout finish screen's directions (Safe Args' form). */
class CheckoutFinishFragmentDirections private constructor() {
    companion object {
        /** The list of the items checked out. */
        fun openCheckedOut(): NavDirections = ActionOnlyNavDirections(R.id.openCheckedOut)
    }
}
