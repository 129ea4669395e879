/*
 * An accessibility delegate that first lets the default setup fill the node, then overwrites the
 * node's class name with the one from the role. Accessibility services then describe the host as
 * that role's widget type.
 */
package app.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.config.StringProvider
import app.library.AccessibilityRole

/** Makes the view's node report the given role (setButtonRole). */
class AccessibilityDelegate(val stringsDataSource: StringProvider, val role: AccessibilityRole) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // This runs after the super call so that it replaces the class name the default setup
        // wrote.
        info.className = role.className
    }
}
