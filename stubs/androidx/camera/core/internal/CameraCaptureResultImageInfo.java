// Stand-in for CameraX's CameraCaptureResultImageInfo, as camera-pipe-integration's ZSL buffer reads it: image
// info that carries the capture result of the frame.
package androidx.camera.core.internal;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.ImageInfo;

public class CameraCaptureResultImageInfo implements ImageInfo {
    public final CameraCaptureResult captureResult;
    public final int rotationDegrees;

    public CameraCaptureResultImageInfo(CameraCaptureResult captureResult, int rotationDegrees) {
        this.captureResult = captureResult;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
