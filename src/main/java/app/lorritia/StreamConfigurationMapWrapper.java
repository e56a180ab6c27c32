package app.lorritia;

import android.hardware.camera2.params.StreamConfigurationMap;

import androidx.annotation.NonNull;

/**
 * Adds nothing to StreamConfigurationMapBase; OutputSizesCache uses it to reach the wrapped map.
 */
public final class StreamConfigurationMapWrapper extends StreamConfigurationMapBase {
    public StreamConfigurationMapWrapper(@NonNull StreamConfigurationMap streamConfigurationMap) {
        super(streamConfigurationMap);
    }
}
