// Stand-in for CameraX's CameraControl implementation: keeps the zoom ratio it is set to (no
// camera device exists here to apply it).
package capture;

import androidx.camera.core.CameraControl;

public class CaptureControlImpl implements CameraControl {
    public float zoomRatio = 1.0f;

    public void setZoomRatio(float ratio) {
        this.zoomRatio = ratio;
    }
}
