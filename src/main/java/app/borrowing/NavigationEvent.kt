package app.borrowing

import android.os.Bundle

/** A destination of the main navigation graph and its arguments, as the borrowing screen navigates. */
class NavigationEvent(val destination: Int, val navArgs: Bundle?)
