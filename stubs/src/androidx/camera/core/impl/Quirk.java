/*
 * Stand-in for CameraX's androidx.camera.core.impl.Quirk (androidx.camera is not served here): the
 * marker type of a device's camera quirk, which the quirk classes of camera/quirks implement.
 */
package androidx.camera.core.impl;

public interface Quirk {
}
