/*
 * Quirk marker exposing a fixed two-entry list of device model strings.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class SamsungTabQuirk implements Quirk {
    public static final List samsungModels = Arrays.asList(new String[]{"SM-J710MN", "SM-T580"});
}
