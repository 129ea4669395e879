package utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Follows [directions] from this fragment's navigation controller. */
fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

/** A tablet is a screen whose smallest width is at least 600 dp; no context is no tablet. */
fun Context?.isTablet(): Boolean = (this?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

/** Follows [directions] from this fragment's navigation controller. */
fun Fragment.navigateTo(directions: NavDirections) = findNavController().navigate(directions)

/** Leaves this fragment's screen: up in its navigation graph. */
fun Fragment.navigateUp() = findNavController().navigateUp()
