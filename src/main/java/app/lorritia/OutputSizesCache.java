package app.lorritia;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import m2.l_2;
import app.camera.o0_2;

/**
 * Caches output sizes per format from a StreamConfigurationMap. A cache miss queries the map; a
 * non-empty result is filtered through sizeFilter, stored, and returned as a clone so callers
 * cannot change the cached array. A null or empty result is not cached: the tag is passed to
 * o0_2.g and that result is returned, so every later call for the same format queries the map
 * again.
 */
public final class OutputSizesCache {
    public final HashMap sizesCache = new HashMap<>();
    public final HashMap highResolutionCache = new HashMap<>();
    public final StreamConfigurationMapWrapper wrapper;
    public final l_2 sizeFilter;

    public OutputSizesCache(@NonNull StreamConfigurationMap streamConfigurationMap, @NonNull l_2 l_2Var) {
        new HashMap<>();
        this.wrapper = new StreamConfigurationMapWrapper(streamConfigurationMap);
        this.sizeFilter = l_2Var;
    }

    @Nullable
    public final Size[] getOutputSizes(int i10) {
        // A hit returns a copy, or null if null was stored for that format.
        if (this.sizesCache.containsKey(i10)) {
            if (this.sizesCache.get(Integer.valueOf(i10)) == null) {
                return null;
            }
            return ((Size[]) this.sizesCache.get(Integer.valueOf(i10))).clone();
        }
        Object[] objectArrayOutputSizes = this.wrapper.map.getOutputSizes(i10);
        if (objectArrayOutputSizes != null && objectArrayOutputSizes.length != 0) {
            Size[] sizeArrA = this.sizeFilter.a((Size[]) objectArrayOutputSizes, i10);
            this.sizesCache.put(i10, sizeArrA);
            return sizeArrA.clone();
        }
        o0_2.g("StreamConfigurationMapCompat");
        return (Size[]) objectArrayOutputSizes;
    }
}
