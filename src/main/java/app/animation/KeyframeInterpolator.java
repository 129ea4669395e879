/*
 * Maps animation progress onto a piecewise curve through evenly spaced keyframe values. It picks
 * the two values around the input and passes them, with the progress between them, to X_2.a.
 */
package app.animation;

import android.view.animation.Interpolator;

import androidx.datastore.preferences.protobuf.X_2;

public abstract class KeyframeInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public KeyframeInterpolator(float[] keyFrameValues) {
        values = keyFrameValues;
        // Input distance between neighbouring keyframes; with three values it is 0.5. At least two
        // values are assumed.
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs at or beyond either end are clamped to exactly 0 or 1 without reading values.
        if (input >= 1f) return 1f;
        if (input <= 0f) return 0f;

        // Example with values {0, 0.5, 1} and input 0.75: index is 1, start is 0.5, end is 1 and
        // localProgress is (0.75 - 0.5) / 0.5 = 0.5. The min keeps index + 1 inside the array.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float start = values[index];
        float end = values[index + 1];
        float localProgress = (input - index * step) / step;
        return X_2.a(end, start, localProgress, start);
    }
}
