/*
 * Reports an activity's current window size in pixels from the bounds of WindowManager's current
 * window metrics; this call needs API level 30 or higher.
 */
package app.ui.webview;

import android.app.Activity;
import android.util.Size;
import android.view.WindowManager;
import android.view.WindowMetrics;

import app.metrics.WindowSizeSource;
import kotlin.jvm.internal.Intrinsics;

public final class WindowSizeProvider extends WindowSizeSource {
    @Override // app.metrics.WindowSizeSource
    public final Size getWindowSize(Activity activity) {
        WindowMetrics currentWindowMetrics = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
        return new Size(currentWindowMetrics.getBounds().width(), currentWindowMetrics.getBounds().height());
    }

    /**
     * The mode is passed unchanged to WindowSizeSource.
     */
    public WindowSizeProvider(int mode) {
        super(mode);
    }
}
