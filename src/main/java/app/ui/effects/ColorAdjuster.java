/*
 * Combines up to four colour adjustments (saturation, contrast, temperature and brightness) into
 * one colour matrix and sets it as an ImageView's colour filter. A setting of 1.0 is neutral and
 * is skipped, so with all four at 1.0, apply clears the filter instead. The steps run in a fixed
 * order, each post-concatenated onto the earlier ones. They reuse one scratch value array and one
 * step matrix, which apply rewrites on every call.
 */
package app.ui.effects;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ColorAdjuster {
    public float brightness = 1.0f;
    public final ColorMatrix colorMatrix;
    public float contrast;
    /**
     * Scratch 4x5 matrix in row order red, green, blue, alpha, where the fifth entry of each row
     * is an offset.
     */
    public final float[] matrixValues;
    public float saturation;
    public final ColorMatrix stepMatrix;
    public float temperature;

    public ColorAdjuster() {
        float[] values = new float[20];
        this.matrixValues = values;
        ColorMatrix matrix = new ColorMatrix();
        this.colorMatrix = matrix;
        ColorMatrix step = new ColorMatrix();
        this.stepMatrix = step;
        this.saturation = 1.0f;
        this.contrast = 1.0f;
        this.temperature = 1.0f;
    }

    public final void apply(ImageView target) {
        ColorMatrix combined = this.colorMatrix;
        // Reset to identity so nothing from an earlier call carries over.
        combined.reset();
        boolean changed = false;
        if (this.saturation != 1.0f) {
            float s = this.saturation;
            // Each row blends the three channels with fixed weights times 1 - s, plus s on its own
            // channel. With s = 1 this is the identity; with s = 0 every row becomes 0.2999,
            // 0.587, 0.114, so each channel gets the same sum and the image turns grey.
            float invSat = 1.0f - s;
            float f = invSat * 0.2999f;
            float f2 = invSat * 0.587f;
            float f3 = invSat * 0.114f;
            float[] values = this.matrixValues;
            values[0] = f + s;
            values[1] = f2;
            values[2] = f3;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = f;
            values[6] = f2 + s;
            values[7] = f3;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = f;
            values[11] = f2;
            values[12] = f3 + s;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            // Written straight into combined rather than concatenated, which works only because
            // saturation is the first step after the reset.
            combined.set(values);
            changed = true;
        }
        boolean anyChanged = changed;
        ColorMatrix stepMatrix = this.stepMatrix;
        if (this.contrast != 1.0f) {
            float c = this.contrast;
            // Multiplies red, green and blue by c with no offset, so c = 0.5 halves each colour
            // channel.
            stepMatrix.setScale(c, c, c, 1.0f);
            combined.postConcat(stepMatrix);
            anyChanged = true;
        }
        if (this.temperature != 1.0f) {
            // Black-body tint for the warmth, scaled against the tint of the neutral value
            float temp = this.temperature <= 0.0f ? 0.01f : this.temperature;
            float k = 5000.0f / temp / 100.0f;
            float r = k > 66.0f ? 329.69873f * ((float) Math.pow(k - 60.0f, -0.13320475816726685d)) : 255.0f;
            float g = k > 66.0f ? 288.12216f * ((float) Math.pow(k - 60.0f, -0.07551485300064087d)) : (99.4708f * ((float) Math.log(k))) - 161.11957f;
            float b = k < 66.0f ? k > 19.0f ? (138.51773f * ((float) Math.log(k - 10.0f))) - 305.0448f : 0.0f : 255.0f;
            float two55 = 255.0f;
            float red = r > 255.0f ? 255.0f : r;
            float rRed = red < 0.0f ? 0.0f : red;
            float green = g > 255.0f ? 255.0f : g;
            float rGreen = green < 0.0f ? 0.0f : green;
            float blue = b;
            float rBlue = blue > 255.0f ? 255.0f : blue;
            float rBlue2 = rBlue < 0.0f ? 0.0f : rBlue;
            // The neutral reference is the same curve at k = 50: red 255, green about 228.0, and
            // blue about 205.9 from log(40). Dividing by it makes 1.0 neutral.
            float red2 = (99.4708f * ((float) Math.log(50.0f))) - 161.11957f;
            float green2 = 255.0f > 255.0f ? 255.0f : 255.0f;
            float rRed3 = green2 < 0.0f ? 0.0f : green2;
            float blue2 = red2;
            float rRed4 = blue2 > 255.0f ? 255.0f : blue2;
            float rRed5 = rRed4 < 0.0f ? 0.0f : rRed4;
            float red3 = (138.51773f * ((float) Math.log(40.0f))) - 305.0448f;
            if (red3 <= 255.0f) {
                two55 = red3;
            }
            float rRed6 = two55 < 0.0f ? 0.0f : two55;
            float[] values = this.matrixValues;
            // For example, temperature 2.0 gives red 255, green about 159.1 and blue about 70.1,
            // so the diagonal is 1.0, 0.70, 0.34 and the image shifts toward red.
            values[0] = rRed / rRed3;
            values[1] = 0.0f;
            values[2] = 0.0f;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = 0.0f;
            values[6] = rGreen / rRed5;
            values[7] = 0.0f;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = 0.0f;
            values[11] = 0.0f;
            values[12] = rBlue2 / rRed6;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            stepMatrix.set(values);
            combined.postConcat(stepMatrix);
            anyChanged = true;
        }
        if (this.brightness != 1.0f) {
            float b2 = this.brightness;
            float[] values = this.matrixValues;
            values[0] = b2;
            values[1] = 0.0f;
            values[2] = 0.0f;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = 0.0f;
            values[6] = b2;
            values[7] = 0.0f;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = 0.0f;
            values[11] = 0.0f;
            values[12] = b2;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            stepMatrix.set(values);
            combined.postConcat(stepMatrix);
            anyChanged = true;
        }
        // A new filter is built only when some step ran; otherwise any earlier filter is removed.
        if (anyChanged) {
            target.setColorFilter(new ColorMatrixColorFilter(combined));
        } else {
            target.clearColorFilter();
        }
    }
}
