/*
 * Forwards float linear interpolation to Material's MathUtils.lerp.
 */
package app.library.support;

import com.google.android.material.math.MathUtils;

/**
 * The shortened lerp that the reveal evaluator calls; Material's MathUtils does the work.
 */
public final class z_2 {
    /**
     * Not instantiable; e is static.
     */
    private z_2() {
    }

    /** The value the fraction of the way from start to stop. */
    public static float e(float start, float stop, float fraction) {
        // Computes (1 - fraction) * start + fraction * stop: 0.25 of the way from 0 to 100 gives
        // 25, and fractions outside 0..1 extrapolate.
        return MathUtils.lerp(start, stop, fraction);
    }
}
