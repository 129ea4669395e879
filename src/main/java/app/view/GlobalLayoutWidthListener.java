/*
 * Passes the view to a callback each time a layout pass shows a new width while both dimensions
 * are above zero. The listener removes itself as soon as a pass reports the same width as the last
 * one passed on. lastWidth holds that width and is null until the first call.
 */
package app.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Integer lastWidth;
    public final View view;
    public final Lambda callback;

    public GlobalLayoutWidthListener(View view, Function1 callback) {
        this.view = view;
        this.callback = (Lambda) callback;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Integer previousWidth = this.lastWidth;
        View view = this.view;
        boolean z = false;
        if (previousWidth != null) {
            if (previousWidth.intValue() == view.getMeasuredWidth()) {
                // The width has settled, so stop listening.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
        }
        // Passes with zero width or height are skipped and leave lastWidth unchanged. Example:
        // widths 0, 300, 320, 320 call back at 300 and 320, then the second 320 removes the
        // listener.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            Integer currentWidth = this.lastWidth;
            int i = view.getMeasuredWidth();
            if (currentWidth != null && currentWidth.intValue() == i) {
                z = true;
            }
            if (!z) {
                this.lastWidth = Integer.valueOf(view.getMeasuredWidth());
                ((Function1) this.callback).invoke(view);
            }
        }
    }
}
