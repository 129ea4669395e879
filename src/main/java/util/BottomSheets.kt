/*
 * Makes a bottom sheet dialog open fully expanded; nothing happens when the fragment has no dialog
 * or its dialog is not a BottomSheetDialog.
 */
package util

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet opens fully expanded and skips its half-open state. */
fun configureBottomSheet(fragment: BottomSheetDialogFragment) {
    (fragment.dialog as? BottomSheetDialog)?.behavior?.apply {
        // With this set, dragging the sheet down hides it rather than leaving it half open.
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}
