package app.lorritia;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Keeps the wrapped StreamConfigurationMap for subclasses and OutputSizesCache. The nested helper
 * forwards a format to getHighResolutionOutputSizes and returns the map's answer unchanged.
 */
public class StreamConfigurationMapBase {
    public final StreamConfigurationMap map;

    public static final class HighResolutionSizes {
        public static Size[] getHighResolutionOutputSizes(StreamConfigurationMap streamConfigurationMap, int i10) {
            return streamConfigurationMap.getHighResolutionOutputSizes(i10);
        }
    }

    public StreamConfigurationMapBase(@NonNull StreamConfigurationMap streamConfigurationMap) {
        this.map = streamConfigurationMap;
    }
}
