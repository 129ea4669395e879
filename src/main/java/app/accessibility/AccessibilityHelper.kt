package app.accessibility

/** The helper ViewUtils picks by SDK level; it holds the value it was made with. */
open class AccessibilityHelper(val value: Int)

/** The helper used from API 30 on. */
class AccessibilityHelperApi30(value: Int) : AccessibilityHelper(value)
