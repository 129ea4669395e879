/*
 * Final Quirk implementation with no members of its own.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class GenericQuirk implements Quirk {
}
