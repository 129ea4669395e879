/*
 * Adapts the Play services location listener to a Function1: each new Location goes straight to
 * callback.
 */
package app.library;

import kotlin.jvm.functions.Function1;

public final class LocationListener implements com.google.android.gms.location.LocationListener {
    public final Function1 callback;

    public LocationListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        callback.invoke(location);
    }
}
