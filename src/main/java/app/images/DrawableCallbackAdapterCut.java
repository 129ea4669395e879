/*
 * Routes a drawable's callbacks by the variant fixed at construction. Only variant 1 acts; any
 * other value falls out of each switch and does nothing. In variant 1, invalidation is handed to a
 * static call with the target cast to t_2, while scheduling and unscheduling go to one Handler
 * taken from a Lazy, so every drawable using this callback shares that handler's thread.
 */
package app.images;

/*
 * Moved aside from DrawableCallbackAdapter (kept out of the build): its variant 1, cut from each
 * method as it was in the first commit. It copies a Compose drawable painter's private callback
 * (G0.H_2, Y4.t_2, the main handler Y4.h_2), which the library keeps to itself.
 */

import G0.H_2;

import Y4.t_2;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import F9.Intrinsics;

import r9.Lazy;

import u2.d_2;

import java.lang.ref.WeakReference;

public final class DrawableCallbackAdapterCut implements Drawable.Callback {
    public final int variant;
    public final Object target;

    public DrawableCallbackAdapterCut(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (variant) {
            case 1:
                Intrinsics.f("d", drawable);
                H_2.k((t_2) this.target);
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (variant) {
            // The when value is an uptime timestamp, which postAtTime expects, so the runnable
            // runs at that moment rather than after a delay.
            case 1:
                Intrinsics.f("d", drawable);
                Intrinsics.f("what", runnable);
                ((Handler) ((Lazy) Y4.h_2.b).getValue()).postAtTime(runnable, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (variant) {
            case 1:
                Intrinsics.f("d", drawable);
                Intrinsics.f("what", runnable);
                ((Handler) ((Lazy) Y4.h_2.b).getValue()).removeCallbacks(runnable);
                return;
        }
    }
}
