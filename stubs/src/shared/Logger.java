/*
 * Stand-in for CameraX's logger (androidx.camera is not served here), as camera/quirks calls it.
 */
package shared;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** A debug line. */
    public static void b(String tag, String message, Throwable error) {
        // Always logs, skipping CameraX's minimum-level check.
        Log.d(tag, message, error);
    }

    /** A warning. */
    public static void c(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
