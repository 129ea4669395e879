/*
 * Static wrappers over a fragment's NavController so Java callers can navigate forward and up.
 */
package app.library.support

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigation from a fragment through its nav controller. */
object FragmentUtils {
    /** Goes to [directions]. */
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        // findNavController throws IllegalStateException when the fragment isn't hosted in a
        // NavHostFragment.
        fragment.findNavController().navigate(directions)
    }

    /** Leaves the fragment's screen (up in the nav graph). */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        // navigateUp returns false when there is no destination to go up to; that result is
        // ignored here.
        fragment.findNavController().navigateUp()
    }
}
