package app.library.support

import androidx.fragment.app.DialogFragment

/** The dialog's title, blank (a single space): see [DialogUtilsKt.blankDialogTitle]. */
fun DialogFragment.blankDialogTitle() = DialogUtilsKt.blankDialogTitle(this)
