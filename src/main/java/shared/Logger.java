package shared;

import android.util.Log;

/**
 * The camera code's log calls (camera.quirks): b a debug line, c a warning.
 */
public final class Logger {
    private Logger() {
    }

    public static void b(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void c(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
