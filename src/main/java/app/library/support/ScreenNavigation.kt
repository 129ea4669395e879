/*
 * Fragment navigation helpers: navigating with a fade for both forward and back, and giving a
 * toolbar the up arrow through setupToolbar.
 */
package app.library.support

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

/** Navigates from [fragment] along [directions], the screens fading in and out. */
fun navigateWithFadeAnimation(fragment: Fragment, directions: NavDirections) =
    fragment.findNavController().navigate(directions, navOptions {
        // enter and exit animate this navigation. popEnter and popExit animate leaving the new
        // screen with back, so both directions fade.
        anim {
            enter = android.R.anim.fade_in
            exit = android.R.anim.fade_out
            popEnter = android.R.anim.fade_in
            popExit = android.R.anim.fade_out
        }
    })

/** A list screen's toolbar with the up arrow (its click is set by the screen). */
fun setupToolBarWithNavigation(toolbar: Toolbar) = toolbar.setupToolbar()
