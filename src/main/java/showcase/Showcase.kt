/*
 * Shows one tooltip as a focusable popup below its anchor, built in code from two text views.
 * Every dismissal, whether from the tap or the back key, goes through one listener that clears the
 * popup, runs the step's completion and then the caller's continuation.
 */
package showcase

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tooltip under [anchor] with a title and a message; a tap on it closes it, runs the step's
 * completion and then [onClose].
 */
class Showcase(
    val config: ShowcaseConfig,
    val anchor: View?,
    val title: String?,
    val message: String?,
    val description: String?
) {
    var popup: PopupWindow? = null

    /** Shows the tooltip; without an anchor on screen the step is passed over at once. */
    fun show(onClose: () -> Unit) {
        val anchorView = anchor
        // A missing or detached anchor cannot host a popup, so the caller continues at once and
        // the step's completion never runs.
        if (anchorView == null || !anchorView.isAttachedToWindow) {
            onClose()
            return
        }
        val context = anchorView.context
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(TextView(context).apply { text = message })
            contentDescription = description
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setOnDismissListener {
            popup = null
            config.onComplete?.invoke()
            onClose()
        }
        // The tap only dismisses; the listener above does the rest.
        content.setOnClickListener { window.dismiss() }
        popup = window
        window.showAsDropDown(anchorView, 0, 0, Gravity.START)
    }
}
