/*
 * Maps accessibility roles to the widget class name a node reports; Button is the only role.
 */
package app.library

/** The role a view announces to screen readers, as the class name its node reports. */
enum class AccessibilityRole(val className: String) {
    BUTTON("android.widget.Button"),
}
