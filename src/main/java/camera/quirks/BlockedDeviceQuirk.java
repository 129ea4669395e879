/*
 * Camera quirk marker that exposes a fixed, one-entry list of model name strings.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class BlockedDeviceQuirk implements Quirk {
    public static final List blockedModels = Arrays.asList(new String[]{"5059X"});
}
