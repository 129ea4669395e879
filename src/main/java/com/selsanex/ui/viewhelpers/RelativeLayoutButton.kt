package com.selsanex.ui.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RelativeLayout

/**
 * Exposes this container to accessibility services as a button while keeping RelativeLayout's
 * child layout.
 */
class RelativeLayoutButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Role class override for accessibility "Button"
     */
    override fun getAccessibilityClassName(): CharSequence? {
        return "android.widget.Button"
    }
    /**
     * Adds the click action so TalkBack treats the view as actionable.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // A null label keeps the platform's default click wording.
        val talkbackHintText = AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null)
        info?.addAction(talkbackHintText)
    }
}
