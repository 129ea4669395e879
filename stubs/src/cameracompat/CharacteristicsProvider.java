/*
 * Stand-in for CameraX's camera2 characteristics wrapper (androidx.camera is not served here), as the
 * quirks of camera/quirks read it: one characteristic at a time.
 */
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsProvider {
    private final CameraCharacteristics characteristics;

    public CharacteristicsProvider(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The characteristic's value, or null when the camera doesn't give it. */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        // Read afresh on every call; CameraX's wrapper caches some keys.
        return characteristics.get(key);
    }
}
