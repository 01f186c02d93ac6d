// Stand-in for CameraX's SurfaceSizeDefinition: the per-device size thresholds of the size classes, keyed by image format.
package androidx.camera.core.impl;

import android.util.Size;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SurfaceSizeDefinition {
    public final Size vgaSize;
    public final Size previewSize;
    public final Size recordSize;
    public final LinkedHashMap<Integer, Size> maximumSizes;
    public final Map<Integer, Size> ultraMaximumSizes;
    public final Map<Integer, Size> s720pSizes;
    public final Map<Integer, Size> s1440pSizes;

    /**
     * CameraX builds this value with a static create factory and getters; this stub uses a
     * constructor and fields.
     */
    public SurfaceSizeDefinition(Size vgaSize, Size previewSize, Size recordSize, LinkedHashMap<Integer, Size> maximumSizes,
            Map<Integer, Size> ultraMaximumSizes, Map<Integer, Size> s720pSizes, Map<Integer, Size> s1440pSizes) {
        this.vgaSize = vgaSize;
        this.previewSize = previewSize;
        this.recordSize = recordSize;
        this.maximumSizes = maximumSizes;
        this.ultraMaximumSizes = ultraMaximumSizes;
        this.s720pSizes = s720pSizes;
        this.s1440pSizes = s1440pSizes;
    }
}
