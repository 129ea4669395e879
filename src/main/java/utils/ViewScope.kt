package utils

import androidx.fragment.app.DialogFragment

/** Called once a dialog screen's view is made: its window fills the screen. */
fun onCreateViewScope(fragment: DialogFragment) = fragment.configureDialog()
