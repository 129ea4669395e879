/*
 * Converts colors between sRGB ARGB integers and CAM16 appearance values, using
 * ViewingConditions.DEFAULT in fromArgb and fromJch and the passed conditions in toArgb. fromArgb
 * linearizes the channels, goes to XYZ and then to adapted cone responses, compresses them, and
 * derives hue, chroma, lightness, brightness and two log-scaled colorfulness axes. fromJch fills
 * the same fields from lightness, chroma and hue, and toArgb runs the chain backwards through XYZ.
 * offsetPoint instead uses the fields as offsets and a rotation on a 2D point.
 */
package app.ui.identity;

import android.graphics.Color;

import cam.CamUtils;
import cam.ViewingConditions;
import colorspace.ColorUtils;

public final class Cam16 {

    /**
     * Degrees; fromArgb keeps it in [0, 360).
     */
    public float hue;
    public float chroma;
    public float lightness;
    /**
     * Derived from lightness as 1.7·J / (1 + 0.007·J).
     */
    public float brightness;
    /**
     * axisA and axisB are the log-compressed colorfulness times the cosine and sine of hue.
     */
    public float axisA;
    public float axisB;

    public Cam16(float hue, float chroma, float lightness, float brightness, float axisA, float axisB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.axisA = axisA;
        this.axisB = axisB;
    }

    public static Cam16 fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        float lc = CamUtils.linearized(Color.red(argb));
        float ac = CamUtils.linearized(Color.green(argb));
        float sc = CamUtils.linearized(Color.blue(argb));

        float xc = CamUtils.SRGB_TO_XYZ[0][0] * lc + CamUtils.SRGB_TO_XYZ[0][1] * ac + CamUtils.SRGB_TO_XYZ[0][2] * sc;
        float yc = CamUtils.SRGB_TO_XYZ[1][0] * lc + CamUtils.SRGB_TO_XYZ[1][1] * ac + CamUtils.SRGB_TO_XYZ[1][2] * sc;
        float zc = CamUtils.SRGB_TO_XYZ[2][0] * lc + CamUtils.SRGB_TO_XYZ[2][1] * ac + CamUtils.SRGB_TO_XYZ[2][2] * sc;

        float ld = CamUtils.XYZ_TO_CAM16RGB[0][0] * xc + CamUtils.XYZ_TO_CAM16RGB[0][1] * yc + CamUtils.XYZ_TO_CAM16RGB[0][2] * zc;
        float ad = CamUtils.XYZ_TO_CAM16RGB[1][0] * xc + CamUtils.XYZ_TO_CAM16RGB[1][1] * yc + CamUtils.XYZ_TO_CAM16RGB[1][2] * zc;
        float sd = CamUtils.XYZ_TO_CAM16RGB[2][0] * xc + CamUtils.XYZ_TO_CAM16RGB[2][1] * yc + CamUtils.XYZ_TO_CAM16RGB[2][2] * zc;

        // rgbD scales each cone response for chromatic adaptation to the viewing conditions.
        float eld = viewingConditions.rgbD[0] * ld;
        float ead = viewingConditions.rgbD[1] * ad;
        float esd = viewingConditions.rgbD[2] * sd;

        // abs is taken before pow because a negative base with a fractional exponent gives NaN;
        // signum puts the sign back below.
        float fld = (float) Math.pow(Math.abs(eld) * viewingConditions.fl / 100.0, 0.42);
        float fad = (float) Math.pow(Math.abs(ead) * viewingConditions.fl / 100.0, 0.42);
        float fsd = (float) Math.pow(Math.abs(esd) * viewingConditions.fl / 100.0, 0.42);

        // Bounded compression: a zero response gives 0 and large responses approach 400.
        float ldp = Math.signum(eld) * 400 * fld / (fld + 27.13f);
        float adp = Math.signum(ead) * 400 * fad / (fad + 27.13f);
        float sdp = Math.signum(esd) * 400 * fsd / (fsd + 27.13f);

        // a and b are the red-green and yellow-blue opponent axes; t feeds chroma and p2 the
        // achromatic response.
        float a = (float) (11.0 * ldp + -12.0 * adp + sdp) / 11;
        float b = (float) (ldp + adp - 2.0 * sdp) / 9;
        float t = (20 * ldp + 20 * adp + 21 * sdp) / 20;
        float p2 = (40 * ldp + 20 * adp + sdp) / 20;

        float ah = (float) Math.atan2(b, a);
        float h = 180 * ah / (float) Math.PI;
        float hp = 0;
        // Wraps the atan2 angle into [0, 360); e.g. -90 becomes 270.
        if (h < 0) {
            hp = h + 360;
        } else if (h >= 360) {
            hp = h - 360;
        } else {
            hp = h;
        }

        ah = (float) Math.PI * hp / 180;
        float lp = p2 * viewingConditions.nbb;
        float alpha = lp / viewingConditions.aw;
        // Lightness relative to white; e.g. lp equal to aw gives alpha 1 and J 100.
        float jp = 100 * (float) Math.pow(alpha, viewingConditions.z * viewingConditions.c);
        Math.sqrt(jp / 100);

        float wp = 4.0f + viewingConditions.aw;
        // Hue below 20.14 degrees is shifted up by 360 before the eccentricity factor (cos(h + 2)
        // + 3.8) / 4 is taken.
        float tc = (float) (Math.cos(((hp < 20.14) ? hp + 360 : hp) * Math.PI / 180 + 2) + 3.8) * 0.25f * 3846.1538f
                * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(b * b + a * a) / (t + 0.305f);
        float alphaC = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(tc, 0.9);
        float chroma = alphaC * (float) Math.sqrt(jp / 100.0);
        float m = viewingConditions.flRoot * chroma;
        Math.sqrt(alphaC * viewingConditions.c / wp);
        // Log compression of colorfulness: M* = 43.86 · ln(1 + 0.0228 · M).
        float mstar = (float) Math.log(m * 0.0228f + 1.0f) * 43.85965f;
        // Example: J 100 gives brightness 1.7 · 100 / 1.7 = 100.
        return new Cam16(hp, chroma, jp, 1.7f * jp / (1 + 0.007f * jp), mstar * (float) Math.cos(ah), mstar * (float) Math.sin(ah));
    }

    public static Cam16 fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        double jt = lightness / 100.0;
        Math.sqrt(jt);
        float wp = 4 + viewingConditions.aw;
        float m = viewingConditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jt) * viewingConditions.c / wp);
        // The axes follow from chroma and hue alone: M = chroma · flRoot, then the same log
        // compression as fromArgb; lightness 0 still gives brightness 0.
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = (float) Math.PI * hue / 180;

        return new Cam16(
                hue,
                chroma,
                lightness,
                1.7f * lightness / (0.007f * lightness + 1.0f),
                mstar * (float) Math.cos(hueRadians),
                mstar * (float) Math.sin(hueRadians)
        );
    }

    // Moves the point by the hue/chroma offsets plus a rotation by axisB, scaled by axisA in radians.
    public void offsetPoint(float x, float y, int spanX, int spanY, float[] point) {
        float originX = point[0];
        float originY = point[1];

        // Maps x and y from 0..1 to -1..1; e.g. x 0.75 gives dx 0.5.
        float dx = (x - 0.5f) * 2;
        float dy = (y - 0.5f) * 2;

        // lightness and brightness shift the origin, then hue and chroma are scaled by dx and dy.
        float dcJ = originX + this.lightness;
        float dcC = originY + this.brightness;

        float dcH = dcJ + this.hue * dx;
        float hcP = dcC + this.chroma * dy;

        float offsetLightning = (float) Math.toRadians(this.axisB);
        float offsetBrightness = (float) Math.toRadians(this.axisA);

        float lightningRotation = (float) (Math.sin(offsetLightning) * (-spanX * dx) - Math.cos(offsetLightning) * (spanY * dy));
        float brightnessRotation = (float) (Math.cos(offsetLightning) * (spanX * dx) - Math.sin(offsetLightning) * (spanY * dy));

        // The result overwrites point, so the original coordinates are lost after the call.
        point[0] = dcH + lightningRotation * offsetBrightness;
        point[1] = hcP + offsetBrightness * brightnessRotation;
    }

    public int toArgb(ViewingConditions viewingConditions) {
        // Zero lightness or chroma forces alpha to 0, which avoids dividing by sqrt(0).
        float alpha = lightness == 0.0 || chroma == 0.0 ? 0.0f : chroma / (float) Math.sqrt(lightness / 100.0);
        float t = (float) Math.pow(
                alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.0 / 0.9);
        float h = hue;
        float hRad = (float) Math.PI * h / 180;
        float et = (float) (Math.cos(hRad + 2) + 3.8) * 0.25f;
        float p1 = et * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float p2 = viewingConditions.aw * (float) Math.pow(lightness / 100.0, (1.0 / viewingConditions.c) / viewingConditions.z) / viewingConditions.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        // Recovers the opponent magnitude along the hue; a_ and b_ are its two components.
        float gamma = 23 * (p2 + 0.305f) * t / (23 * p1 + 11 * t * hCos + 108 * t * hSin);
        float a_ = gamma * hCos;
        float b_ = gamma * hSin;
        float r_a = (460 * p2 + 451 * a_ + 288 * b_) / 1403;
        float g_a = (460 * p2 - 891 * a_ - 261 * b_) / 1403;
        float b_a = (460 * p2 - 220 * a_ - 6300 * b_) / 1403;
        // When |r_a| exceeds 400 the base turns negative and max clamps it to 0; abs and signum
        // carry the sign past the fractional power, as in fromArgb.
        float r_cBase = (float) Math.max(0.0, Math.abs(r_a) * 27.13 / (400.0 - Math.abs(r_a)));
        float r_c = Math.signum(r_a) * (100 / viewingConditions.fl) * (float) Math.pow(r_cBase, 1.0 / 0.42);
        float g_cBase = (float) Math.max(0.0, Math.abs(g_a) * 27.13 / (400.0 - Math.abs(g_a)));
        float g_c = Math.signum(g_a) * (100 / viewingConditions.fl) * (float) Math.pow(g_cBase, 1.0 / 0.42);
        float b_cBase = (float) Math.max(0.0, Math.abs(b_a) * 27.13 / (400.0 - Math.abs(b_a)));
        float b_c = Math.signum(b_a) * (100 / viewingConditions.fl) * (float) Math.pow(b_cBase, 1.0 / 0.42);
        // Undoes the rgbD adaptation scaling before converting back to XYZ.
        float r_f = r_c / viewingConditions.rgbD[0];
        float g_f = g_c / viewingConditions.rgbD[1];
        float b_f = b_c / viewingConditions.rgbD[2];
        float x = CamUtils.CAM16RGB_TO_XYZ[0][0] * r_f + CamUtils.CAM16RGB_TO_XYZ[0][1] * g_f + CamUtils.CAM16RGB_TO_XYZ[0][2] * b_f;
        float y = CamUtils.CAM16RGB_TO_XYZ[1][0] * r_f + CamUtils.CAM16RGB_TO_XYZ[1][1] * g_f + CamUtils.CAM16RGB_TO_XYZ[1][2] * b_f;
        float z = CamUtils.CAM16RGB_TO_XYZ[2][0] * r_f + CamUtils.CAM16RGB_TO_XYZ[2][1] * g_f + CamUtils.CAM16RGB_TO_XYZ[2][2] * b_f;
        return ColorUtils.argbFromXyz(x, y, z);
    }

    /**
     * Leaves every field at 0.
     */
    public Cam16() {}
}
