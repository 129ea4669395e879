/*
 * Quirk sub-interface declaring no methods; EmptyQuirk is its implementer here.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public interface DeviceQuirk extends Quirk {
}
