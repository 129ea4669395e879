/*
 * Quirk marker exposing a fixed-size list of three lowercase device identifier strings.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class SunfishFamilyQuirk implements Quirk {
    public static final List sunfishFamilyModels = Arrays.asList(new String[]{"sunfish", "bramble", "redfin"});
}
