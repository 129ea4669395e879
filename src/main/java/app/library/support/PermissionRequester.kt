/*
 * Prepares the app to use device location in two stages: first the runtime location permissions,
 * then the device's location setting through Play services. Each call performs at most one stage,
 * so the settings check needs a further call once a permission is held. Results return through the
 * two launchers the caller registered.
 */
package app.library.support

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/** Asks for what the device's location needs. */
object PermissionRequester {
    /**
     * Asks for the location permissions through [permissionLauncher] when the app lacks both; with one
     * held, asks Play services' location settings and, when location is off, asks the patron to turn
     * it on through [enableLauncher].
     */
    @JvmStatic
    fun requestPermission(
        context: Context,
        activity: Activity,
        permissionLauncher: ActivityResultLauncher<Array<String>>,
        enableLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        // Both checks go through ContextHelper.hasPermission.
        val fine = ContextHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextHelper.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either permission is enough. Only when both are missing are both requested together,
        // which lets the patron choose precise or approximate location.
        if (!fine && !coarse) {
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            // Returns here, so the settings check waits for a later call made after permission is
            // granted.
            return
        }
        // Balanced-power accuracy with a 10,000 ms (10 s) interval. The request only describes the
        // need to the settings check; no location updates are requested.
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build()
        // The settings client is bound to the activity. Success needs no handler because location
        // is already on.
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnFailureListener { error ->
                if (error is ResolvableApiException) {
                    // error.resolution is a PendingIntent. The patron's answer arrives in
                    // enableLauncher's callback.
                    enableLauncher.launch(IntentSenderRequest.Builder(error.resolution).build())
                }
            }
    }
}
