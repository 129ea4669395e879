/*
 * Eases out along 1 + (t - 1)^5. For example, t = 0 gives 0, t = 0.5 gives 1 - 0.03125 = 0.96875,
 * and t = 1 gives 1, so most of the movement happens early.
 */
package app.ui2;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {
    public final int variant;

    public DecelerateQuintInterpolator(int variant) {
        this.variant = variant;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.variant) {
            case 0: {
                input = input - 1.0F;
                return 1.0F + input * input * input * input * input;
            }
            default: {
                input = input - 1.0F;
                return 1.0F + input * input * input * input * input;
            }
        }
    }
}
