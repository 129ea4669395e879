/*
 * Picks one auto-exposure target FPS range from a camera's characteristics at construction and
 * exposes it as fpsRange. Among the advertised ranges, it keeps only those whose upper bound is 30
 * fps and chooses the one with the lowest lower bound. If the key is absent, the array is empty or
 * no range qualifies, fpsRange stays null.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.core.impl.Quirk;

import cameracompat.CharacteristicsProvider;

public final class FpsRangeQuirk implements Quirk {
    public final Range<Integer> fpsRange;

    public FpsRangeQuirk(CharacteristicsProvider characteristicsProvider) {
        Range<Integer> bestRange = null;
        android.util.Range<Integer>[] supportedFpsRanges = (Range<Integer>[]) characteristicsProvider.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (supportedFpsRanges != null) {
            if (supportedFpsRanges.length != 0) {
                for (android.util.Range<Integer> range : supportedFpsRanges) {
                    // Values of 1000 or more are divided by 1000, so a range reported as [15000,
                    // 30000] becomes [15, 30], while [15, 30] passes through unchanged.
                    Range<Integer> fpsRange = new Range<>(
                            (((Integer) range.getLower()).intValue() >= 1000 ? ((Integer) range.getLower()).intValue() / 1000 : ((Integer) range.getLower()).intValue()),
                            (((Integer) range.getUpper()).intValue() >= 1000 ? ((Integer) range.getUpper()).intValue() / 1000 : ((Integer) range.getUpper()).intValue()));
                    if (((Integer) fpsRange.getUpper()).intValue() == 30) {
                        // Strict less-than keeps the first of equal lower bounds; e.g. [15, 30]
                        // followed by [7, 30] ends at [7, 30].
                        if (bestRange == null || ((Integer) fpsRange.getLower()).intValue() < ((Integer) bestRange.getLower()).intValue()) {
                            bestRange = fpsRange;
                        }
                    }
                }
            }
        }
        this.fpsRange = bestRange;
    }
}
