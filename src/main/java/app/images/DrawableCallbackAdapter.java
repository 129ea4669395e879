package app.images;

import G0.H_2;

import Y4.t_2;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import u2.d_2;

import java.lang.ref.WeakReference;

/**
 * Variant 0 wraps a WeakReference to a View, 1 a t_2, and any other value a d_2; target must match
 * the variant or the casts throw.
 */
public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final int variant;
    public final Object target;

    public DrawableCallbackAdapter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(drawable, "p0");
                // Holding the view weakly keeps a running drawable from keeping a destroyed view
                // in memory.
                WeakReference weakReference = (WeakReference) this.target;
                View view = (View) weakReference.get();
                // Once the view is collected, invalidation is silently dropped.
                if (view != null) {
                    view.invalidate();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(drawable, "d");
                H_2.k((t_2) this.target);
                return;
            default:
                ((d_2) this.target).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (variant) {
            // For the weak-view variant, scheduling is ignored; the drawable only relies on
            // invalidation.
            case 0:
                Intrinsics.checkNotNullParameter(drawable, "p0");
                Intrinsics.checkNotNullParameter(runnable, "p1");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(drawable, "d");
                Intrinsics.checkNotNullParameter(runnable, "what");
                ((Handler) ((Lazy) Y4.h_2.b).getValue()).postAtTime(runnable, when);
                return;
            default:
                ((d_2) this.target).scheduleSelf(runnable, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(drawable, "p0");
                Intrinsics.checkNotNullParameter(runnable, "p1");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(drawable, "d");
                Intrinsics.checkNotNullParameter(runnable, "what");
                ((Handler) ((Lazy) Y4.h_2.b).getValue()).removeCallbacks(runnable);
                return;
            default:
                ((d_2) this.target).unscheduleSelf(runnable);
                return;
        }
    }
}
