/*
 * Reads the camera's stream configuration map once at construction and stores the output sizes for
 * ImageFormat.PRIVATE as a fixed-size list. A missing map is logged and, like a null size array,
 * yields an empty list, so supportedResolutions is never null.
 */
package camera.quirks;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.camera.core.impl.Quirk;

import cameracompat.CharacteristicsProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shared.Logger;

public final class OutputSizesQuirk implements Quirk {
    public final List<Size> supportedResolutions;

    public OutputSizesQuirk(CharacteristicsProvider characteristicsProvider) {
        StreamConfigurationMap map = (StreamConfigurationMap) characteristicsProvider.get(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            Logger.c("CamcorderProfileResolutionQuirk", "StreamConfigurationMap is null", null);
        }
        Size[] sizes = map != null ? map.getOutputSizes(ImageFormat.PRIVATE) : null;
        // Arrays.asList is backed by the array it receives, so the clone keeps the stored list
        // independent of the array the map returned.
        this.supportedResolutions = sizes != null ? Arrays.asList((Size[]) sizes.clone()) : Collections.EMPTY_LIST;
        Logger.b("CamcorderProfileResolutionQuirk", "mSupportedResolutions = " + this.supportedResolutions, null);
    }
}
