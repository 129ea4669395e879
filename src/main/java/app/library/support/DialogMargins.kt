/*
 * A DialogFragment extension that keeps the dialog's content view above the navigation bar by
 * setting its bottom margin from window insets whenever they are applied.
 */
package app.library.support

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment

/** Keeps the dialog's content above the navigation bar: its bottom margin follows the bar's inset. */
fun DialogFragment.setBottomMargin() {
    // Returns without effect while the dialog or its window doesn't exist yet, so it must run
    // after the dialog is created.
    val content = dialog?.window?.decorView?.findViewById<View>(android.R.id.content) ?: return
    // The listener reruns on every inset change, such as rotation or the bar showing and hiding.
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Only MarginLayoutParams carry a bottom margin; other params are left as they are.
            it.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Assigning the params again requests a layout so the new margin takes effect.
            view.layoutParams = it
        }
        // Returned unconsumed so child views still receive the insets.
        insets
    }
}
