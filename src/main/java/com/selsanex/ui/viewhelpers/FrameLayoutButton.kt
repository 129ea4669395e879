package com.selsanex.ui.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout

/**
 * Exposes this container to accessibility services as a button, so TalkBack announces it as one
 * while it still lays out children like a normal FrameLayout.
 */
class FrameLayoutButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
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
