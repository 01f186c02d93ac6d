// Stand-in for CameraX's Camera: a camera bound to a lifecycle, with its info and its control
// (which only records what it is asked to set; no camera device exists here).
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraControl;
import capture.CaptureControlImpl;

import java.util.List;

public final class LifecycleCamera {
    public final List<Object> useCases;
    private final CameraInfo cameraInfo;
    private final CaptureControlImpl control = new CaptureControlImpl();

    public LifecycleCamera(LifecycleOwner owner, Object cameraSelector, List<Object> useCases) {
        this.useCases = useCases;
        this.cameraInfo = new CameraInfo(cameraSelector);
    }

    public Object getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return control;
    }
}
