/*
 * Reports the window size in pixels, choosing the API by platform level. On API 30 and later it
 * uses the window's current bounds, and before that the default display's metrics.
 */
package display

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size

/** The size of the screen an activity is shown on. */
object DisplayHelper {
    /** The activity's window bounds in pixels (the display's metrics before API 30). */
    @JvmStatic
    fun getDisplaySize(activity: Activity): Size {
        // currentWindowMetrics exists only from API 30. Below that level, only the deprecated
        // display metrics path is available.
        if (Build.VERSION.SDK_INT >= 30) {
            val bounds = activity.windowManager.currentWindowMetrics.bounds
            return Size(bounds.width(), bounds.height())
        }
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
