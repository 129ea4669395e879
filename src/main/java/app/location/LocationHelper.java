package app.location;

import android.location.Location;

/**
 * Helper for checking location item
 */
public abstract class LocationHelper{
    /**
     * Checks whether the input is a mock location.
     * @param input, location to check
     * @return true if is a mock, false otherwise.
     */
    public static boolean isMockLocation(Location input) {
        // Throws NullPointerException when input is null; no check is made here.
        return input.isMock();
    }
}
