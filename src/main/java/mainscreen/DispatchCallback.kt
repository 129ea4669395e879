/*
 * Registered enabled, this callback takes every back press. popBackStack returns false when there
 * is nothing to pop, and the activity then finishes rather than staying on the first screen.
 */
package mainscreen

import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.selsanex.R
import com.selsanex.ui.activities.main.MainActivity

/** MainActivity's back button: back through the screens of the graph, and out from the first one. */
class DispatchCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!activity.findNavController(R.id.nav_host_container).popBackStack()) {
            activity.finish()
        }
    }
}
