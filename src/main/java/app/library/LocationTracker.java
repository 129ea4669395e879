/*
 * Wraps the fused location provider for one context and sends each location fix to a callback
 * through one LocationListener. Building a tracker only prepares the client, the request and the
 * listener. requestLocationUpdates starts delivery and removeLocationUpdates stops it.
 */
package app.library;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function1;

public final class LocationTracker {
    public final FusedLocationProviderClient client;
    public final com.google.android.gms.location.LocationRequest locationRequest;
    public final LocationListener listener;

    public LocationTracker(Context context, Function1 callback) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
        // High accuracy (priority 100), every five seconds.
        com.google.android.gms.location.LocationRequest request = new com.google.android.gms.location.LocationRequest.Builder(100, 5000L).build();
        this.locationRequest = request;
        this.listener = new LocationListener(callback);
    }

    public final void requestLocationUpdates() {
        FusedLocationProviderClient client = this.client;
        LocationRequest request = this.locationRequest;
        LocationListener listener = this.listener;
        // Callbacks run on the main thread. If no main looper is returned, the calling thread's
        // looper is used instead.
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            looper = Looper.myLooper();
        }
        // Each fix reaches LocationListener.onLocationChanged, which forwards it to the callback
        // given to the constructor.
        client.requestLocationUpdates(request, listener, looper);
    }

    public final void removeLocationUpdates() {
        // Removal must use the same listener instance used to register.
        this.client.removeLocationUpdates(this.listener);
    }
}
