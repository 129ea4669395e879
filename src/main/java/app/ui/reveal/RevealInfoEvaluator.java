/*
 * Type evaluator for animating CircularRevealInfo. Each of centerX, centerY and radius is computed
 * by z_2.e from the start value, the end value and the fraction, and written into one result
 * object.
 */
package app.ui.reveal;

import android.animation.TypeEvaluator;

import app.library.support.z_2;

public final class RevealInfoEvaluator implements TypeEvaluator<CircularRevealInfo> {

    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();

    /**
     * Because INSTANCE is static and shared, every animator using it gets this same object back. A
     * caller that keeps a result sees it overwritten by the next evaluate call.
     */
    public final CircularRevealInfo revealInfo = new CircularRevealInfo();

    @Override // android.animation.TypeEvaluator
    public final CircularRevealInfo evaluate(float fraction, CircularRevealInfo circularRevealInfo, CircularRevealInfo circularRevealInfo2) {
        CircularRevealInfo startValue = circularRevealInfo;
        CircularRevealInfo endValue = circularRevealInfo2;
        float centerX = z_2.e(startValue.centerX, endValue.centerX, fraction);
        float centerY = z_2.e(startValue.centerY, endValue.centerY, fraction);
        float radius = z_2.e(startValue.radius, endValue.radius, fraction);
        // The same instance is reused for every animation frame
        CircularRevealInfo result = this.revealInfo;
        result.centerX = centerX;
        result.centerY = centerY;
        result.radius = radius;
        return result;
    }
}
