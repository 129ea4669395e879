/*
 * Runs clickAction for a click only when at least two seconds of wall-clock time have passed since
 * the last click it let through.
 */
package app.ui.webview;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {

    public final Function1 clickAction;

    /**
     * Starts at 0, so the first click always passes. Clicks at 1000, 2500 and 3000 ms run, are
     * ignored (1500 ms gap) and run (2000 ms gap). If the clock moves backwards, the gap is
     * negative and clicks are ignored.
     */
    public long lastClickTime;

    public DebouncedClickListener(Function1 clickAction) {
        this.clickAction = clickAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        long currentTimeMillis = System.currentTimeMillis();
        // clicks within two seconds of the last handled one are ignored
        if (currentTimeMillis - this.lastClickTime >= 2000) {
            this.lastClickTime = currentTimeMillis;
            this.clickAction.invoke(view);
        }
    }
}
