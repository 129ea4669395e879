package com.selsanex.ui.viewhelpers.accessibilityroles

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Lives in the accessibilityroles package, unlike its siblings, and returns a non-null class name.
 */
class ConstraintLayoutButton (context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Role class override for accessibility "Button"
     */

    override fun getAccessibilityClassName(): CharSequence
    {
        return "android.widget.Button"
    }
    /**
     * Adds the click action so TalkBack treats the view as actionable.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Passing null as the label keeps the platform's default wording for the click action.
        val talkbackHintText = AccessibilityNodeInfo.AccessibilityAction(
            AccessibilityNodeInfo.ACTION_CLICK,
            null)
        info?.addAction(talkbackHintText)
    }
}
