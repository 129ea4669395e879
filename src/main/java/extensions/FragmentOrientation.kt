/*
 * Pins the activity to the sensor variant of the fragment's current orientation, so the screen can
 * still turn 180 degrees.
 */
package extensions

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.fragment.app.Fragment

/** Keeps the host activity in its current orientation until it is released. */
fun Fragment.lockOrientation() {
    // requireActivity throws if the fragment is not attached to an activity.
    val activity = requireActivity()
    activity.requestedOrientation =
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
}
