package V4

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The checkout screen's bottom sheet, opened and closed from the items button. */
class CheckoutBottomSheet : BottomSheetDialogFragment() {
    /** Expands a collapsed sheet and collapses an expanded one; [reset] scrolls the sheet's content back to its top. */
    fun toggleBottomSheet(reset: Boolean) {
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        if (reset) view?.scrollTo(0, 0)
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
