/*
 * Routes a drawable's redraw and scheduling requests according to the variant. Variant 0 redraws a
 * view held through a weak reference and accepts but ignores scheduling. Any other value passes
 * all three requests to the CircularProgressDrawable's own invalidateSelf, scheduleSelf and
 * unscheduleSelf, so they reach whatever callback that drawable has. LoadingButtonHelper attaches
 * variant 0 to its spinners, with the button as the view.
 */
package app.images;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import java.lang.ref.WeakReference;

/**
 * Variant 0 wraps a WeakReference to a View, any other value a CircularProgressDrawable; target must
 * match the variant or the casts throw. (Variant 1, a copy of a Compose drawable painter's private
 * callback, is left out: the library keeps those members to itself.)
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
                WeakReference weakReference = (WeakReference) this.target;
                // The view may already be collected; the request is then dropped without error.
                View view = (View) weakReference.get();
                if (view != null) {
                    view.invalidate();
                    return;
                }
                return;
            default:
                ((CircularProgressDrawable) this.target).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (variant) {
            case 0:
                // Only the non-null checks run; the runnable is never posted, so nothing scheduled
                // through this variant executes.
                Intrinsics.checkNotNullParameter(drawable, "p0");
                Intrinsics.checkNotNullParameter(runnable, "p1");
                return;
            default:
                ((CircularProgressDrawable) this.target).scheduleSelf(runnable, when);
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
            default:
                ((CircularProgressDrawable) this.target).unscheduleSelf(runnable);
                return;
        }
    }
}
