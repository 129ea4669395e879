/*
 * Quirk marker holding a mutable set of two device codes for membership lookups.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;

public final class DeviceListQuirk implements Quirk {
    public static final HashSet<String> deviceCodes = new HashSet<>(Arrays.asList(new String[]{"heroqltevzw", "heroqltetmo"}));
}
