package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's characteristics as the quirks (camera.quirks) read them: one key at a time.
 */
public final class CharacteristicsProvider {
    private final CameraCharacteristics characteristics;

    public CharacteristicsProvider(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The characteristic's value, or null when the camera doesn't give it. */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
