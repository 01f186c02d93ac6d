// Stand-in for camera-pipe-integration's ZoomControl: the zoom range and the lazily made default zoom state.
package androidx.camera.camera2.pipe.integration.impl;

import kotlin.Lazy;

public class ZoomControl {
    public float minZoomRatio;
    public float maxZoomRatio;
    public Lazy defaultZoomState;
}
