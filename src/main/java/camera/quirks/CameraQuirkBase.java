/*
 * Abstract, member-free base class that adds nothing to the Quirk interface.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public abstract class CameraQuirkBase implements Quirk {

}
