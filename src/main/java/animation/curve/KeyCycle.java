/*
 * Evaluates a keyed oscillation. addPoint records points, each an integer frame position with a
 * value, period and offset. buildCurve sorts them by position, drops repeated positions and passes
 * them to z3_2.a to build curveFit. interpolate then samples curveFit, advances a running phase
 * from elapsed nanoseconds, stores that phase per view and property in the cache's map, and shapes
 * it through waveValue. buildCurve has to run before interpolate, which reads curveFit directly,
 * and subclasses supply setProperty.
 */
package animation.curve;

import android.view.View;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Arrays;
import java.util.HashMap;

import n6.z3_2;

public abstract class KeyCycle {
    public int pointCount;
    public String propertyName;
    /**
     * Rows pair with times by index and hold value, period and offset; the sort in buildCurve
     * swaps rows and times together so each row stays with its position.
     */
    public float[][] values = new float[10][3];
    /**
     * Filled by curveFit.d: slot 0 scales the wave, slot 1 is multiplied by elapsed seconds to
     * give cycles, and slot 2 is added as an offset.
     */
    public float[] scratch = new float[3];
    public z3_2 curveFit;
    public boolean active = false;

    /**
     * Running phase; NaN means not yet seeded, so interpolate reads it from the cache on its first
     * oscillating call.
     */
    public float lastCycle = Float.NaN;
    /**
     * Shape used by waveValue; 0 or any unlisted value gives a sine.
     */
    public int waveShape = 0;
    public int[] times = new int[10];
    /**
     * Timestamp of the previous oscillating call in nanoseconds; it starts at 0, so the first
     * delta is the whole time value.
     */
    public long lastTime;

    /**
     * Returns waveValue(phase) * scratch[0] + scratch[2] for the curve sampled at wave, advancing
     * the phase by the time since the last oscillating call.
     */
    public final float interpolate(float wave, long time, View view, e1.e_2 cache) {
        curveFit.d(wave, scratch);

        float period = scratch[1];
        // With zero frequency the offset is returned as is, and lastCycle and lastTime stay as
        // they were.
        if (period == 0) {
            active = false;
            return scratch[2];
        }

        // A missing phase is seeded from cache.c for this view and property, and NaN from there
        // falls back to 0.
        if (Float.isNaN(lastCycle)) {
            lastCycle = cache.c(view, propertyName);
            if (Float.isNaN(lastCycle)) {
                lastCycle = 0;
            }
        }

        long deltaTime = time - lastTime;
        // Nanoseconds become seconds, times cycles per second, plus the old phase, wrapped to one
        // cycle: slot 1 of 2, a delta of 250000000 ns and lastCycle 0.75 give 0.5 + 0.75 = 1.25,
        // so 0.25.
        float cycles = (float) (((deltaTime * 1E-9 * period) + lastCycle) % 1.0);

        lastCycle = cycles;
        // Remember the cycle position per view and property in the cache
        String name = propertyName;
        // cache.b maps each view to a map from property name to a float array whose slot 0 holds
        // the phase; missing maps and arrays are created here.
        HashMap viewMap = (HashMap) cache.b;
        if (!viewMap.containsKey(view)) {
            HashMap properties = new HashMap<>();
            properties.put(name, new float[]{cycles});
            viewMap.put(view, properties);
        } else {
            HashMap properties = (HashMap) viewMap.get(view);
            if (properties == null) {
                properties = new HashMap<>();
            }
            if (!properties.containsKey(name)) {
                properties.put(name, new float[]{cycles});
                viewMap.put(view, properties);
            } else {
                float[] stored = (float[]) properties.get(name);
                if (stored == null) {
                    stored = new float[0];
                }
                // An empty stored array is grown to one slot so the phase can be written into slot
                // 0.
                if (stored.length <= 0) {
                    stored = Arrays.copyOf(stored, 1);
                }
                stored[0] = cycles;
                properties.put(name, stored);
            }
        }
        // Updated only after the phase is computed, so the next delta is measured from this call.
        lastTime = time;
        float value = waveValue(lastCycle) * scratch[0] + scratch[2];

        // period is non-zero past the early return, so this sets active to true.
        active = !(scratch[0] == 0 && period == 0);
        return value;
    }

    public abstract boolean setProperty(float value, long time, View view, e1.e_2 cache);

    /**
     * Maps a phase to a wave value: 1 gives the sign of the phase, 2 falls linearly from 1 at
     * phase 0, 3 is a rising sawtooth (0.25 gives 0.5), 4 its mirror (0.25 gives -0.5), 5 a
     * cosine, 6 a bump that is 0 at phase 0 and 1 at 0.25, and anything else a sine.
     */
    public final float waveValue(float time) {
        switch (waveShape) {
            case 1:
                return Math.signum(time * 6.2831855F);
            case 2:
                return 1 - Math.abs(time);
            case 3:
                return ((time * 2 + 1) % 2) - 1;
            case 4:
                return 1 - ((time * 2 + 1) % 2);
            case 5:
                return (float) Math.cos(time * 6.2831855F);
            case 6:
                float x = 1 - Math.abs(time * 4 % 4 - 2);
                return 1 - x * x;
            default:
        }
        return (float) Math.sin(time * 6.2831855F);
    }

    /**
     * At most ten points fit, the size of times and values; each call writes at index pointCount,
     * and waveShape keeps the largest shape passed so far rather than one per point.
     */
    public void addPoint(float value, float period, float offset, int framePosition, int waveShape) {
        times[pointCount] = framePosition;
        values[pointCount][0] = value;
        values[pointCount][1] = period;
        values[pointCount][2] = offset;
        this.waveShape = Math.max(this.waveShape, waveShape);
        ++pointCount;
    }

    /**
     * Sorts the points by position, keeps one point per distinct position, scales positions by
     * 0.01 and builds curveFit from them with curveType.
     */
    public void buildCurve(int curveType) {
        // With no points only a message is printed and curveFit keeps its previous value.
        if (pointCount == 0) {
            System.err.println("Error no points added to " + propertyName);
            return;
        }

        // Iterative quicksort of the points by position, stack holds (high, low) pairs
        int[] quicksortStack = new int[times.length + 10];
        // The first pair covers the whole range from 0 to pointCount - 1.
        quicksortStack[0] = pointCount - 1;
        quicksortStack[1] = 0;
        int top = 2;

        while (top > 0) {
            int low = quicksortStack[top - 1];
            int high = quicksortStack[top - 2];
            // Partitions around the last element's position, swapping values rows alongside times.
            if (low < high) {
                int pivot = times[high];
                int store = low;
                for (int k = low; k < high; k++) {
                    if (times[k] <= pivot) {
                        int tmpT = times[store];
                        times[store] = times[k];
                        times[k] = tmpT;
                        float[] tmpV = values[store];
                        values[store] = values[k];
                        values[k] = tmpV;
                        store++;
                    }
                }
                int tmpT = times[store];
                times[store] = times[high];
                times[high] = tmpT;
                float[] tmpV = values[store];
                values[store] = values[high];
                values[high] = tmpV;
                // Replaces the current pair with the left range below the pivot and pushes the
                // right range above it.
                quicksortStack[top - 2] = store - 1;
                quicksortStack[top - 1] = low;
                quicksortStack[top] = high;
                quicksortStack[top + 1] = store + 1;
                top += 2;
            } else {
                top -= 2;
            }
        }

        // Sorting puts equal positions side by side, so each change between neighbours adds one:
        // positions 0, 50, 50, 100 give 3.
        int unique = 1;
        for (int i = 1; i < pointCount; i++) {
            if (times[i - 1] != times[i]) {
                unique++;
            }
        }
        if (unique == 0) {
            unique = 1;// at least 1 curve needs to be build for KeyCycle to work.
        }

        double[] time = new double[unique];
        double[][] value = new double[unique][3];
        for (int i = 0, ii = 0; i < pointCount; i++) {
            // Only the first point at each position after sorting is kept.
            if (ii > 0 && times[i] == times[i - 1]) {
                continue;
            }
            // Positions are scaled to hundredths, so frame 50 becomes 0.5.
            time[ii] = times[i] * .01;
            value[ii][0] = values[i][0];
            value[ii][1] = values[i][1];
            value[ii][2] = values[i][2];

            ii++;
        }


        curveFit = z3_2.a(curveType, time, value);

    }

    @Override
    public final String toString() {
        String text = propertyName;
        Format format = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            text = text + "[" + times[i] + " , " + format.format(values[i][0]) + ", " + format.format(values[i][1]) + ", " + format.format(values[i][2]) + "] ";
        }
        return text;
    }
}
