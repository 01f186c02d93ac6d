// Stand-in for CameraX's CameraControl implementation: keeps the zoom ratio it is set to (no
// camera device exists here to apply it).
package capture;

public class CaptureControlImpl implements CaptureControl {
    public float zoomRatio = 1.0f;

    public void setZoomRatio(float ratio) {
        this.zoomRatio = ratio;
    }
}
