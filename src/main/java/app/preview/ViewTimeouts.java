/*
 * View constants read once when the class loads: defaultFlags fixed at 0, and the platform tap
 * timeout in milliseconds.
 */
package app.preview;

import android.view.ViewConfiguration;

public abstract class ViewTimeouts {
    public static final int defaultFlags;
    public static final long tapTimeoutMillis;

    static {
        defaultFlags = 0;
        tapTimeoutMillis = ViewConfiguration.getTapTimeout();
    }
}
