package app.metrics

import android.app.Activity
import android.util.Size

/** Where a screen learns the size of its window; [mode] is the number its maker gives it. */
abstract class WindowSizeSource(val mode: Int) {
    /** The window's bounds in pixels. */
    abstract fun getWindowSize(activity: Activity): Size

    /** The size of the screen the activity is shown on: its window's. */
    fun getScreenSize(activity: Activity): Size = getWindowSize(activity)
}
