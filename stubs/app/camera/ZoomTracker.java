// Stand-in for camera-pipe-integration's ZoomControl: the zoom range and the lazily made current zoom state.
package app.camera;

import kotlin.Lazy;

public class ZoomTracker {
    public float minZoom;
    public float maxZoom;
    public Lazy zoomState;
}
